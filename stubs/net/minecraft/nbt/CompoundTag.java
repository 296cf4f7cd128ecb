// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public int m_128451_(String key) {
        return get(key) instanceof Integer value ? value : 0;
    }
}
