// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * A ResourceLocation here; the game's field is a ResourceKey.
     */
    public static final ResourceLocation f_268580_ = new ResourceLocation("damage_type");
}
