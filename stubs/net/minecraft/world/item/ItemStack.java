// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public final CompoundTag tag = new CompoundTag();

    /**
     * Ignores the item, while Minecraft's ItemStack keeps it.
     */
    public ItemStack(Item item) {
    }
}
