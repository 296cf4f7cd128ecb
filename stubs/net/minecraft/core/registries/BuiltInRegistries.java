// Stand-in for Minecraft's BuiltInRegistries: the vanilla mob effects.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = new Registry<>();

    static {
        for (String name : ("speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea regeneration resistance"
                + " fire_resistance water_breathing invisibility blindness night_vision hunger weakness poison wither health_boost absorption saturation"
                + " glowing levitation luck unluck slow_falling conduit_power dolphins_grace bad_omen hero_of_the_village darkness").split(" ")) {
            ResourceLocation id = new ResourceLocation(name);
            // Holds plain MobEffect records by name rather than the game's effect objects.
            f_256974_.put(id, new MobEffect(id.toString()));
        }
    }
}
