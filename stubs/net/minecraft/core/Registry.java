// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    public T m_7745_(ResourceLocation id) {
        return get(id);
    }
}
