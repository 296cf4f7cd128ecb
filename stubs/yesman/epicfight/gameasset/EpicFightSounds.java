// Stand-in for Epic Fight's EpicFightSounds.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class EpicFightSounds {
    /**
     * Each call gives a new SoundEvent, not one registered instance.
     */
    public static final Supplier<SoundEvent> CLASH = () -> new SoundEvent("epicfight:clash");
    public static final Supplier<SoundEvent> NEUTRALIZE_MOBS = () -> new SoundEvent("epicfight:neutralize_mobs");
}
