// Stand-in for Epic Fight's ServerPlayerPatch: stamina full at 15; keeps what is played on it.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class ServerPlayerPatch {
    public float stamina = 15.0F;
    public CapabilityItem heldItem;
    public Skill holdingSkill;
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> motion;
    public float knockback;
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final ServerPlayer original;
    private final PlayerEventListener eventListener = new PlayerEventListener();

    public ServerPlayerPatch(ServerPlayer original) {
        this.original = original;
    }

    public ServerPlayer getOriginal() {
        return original;
    }

    public void playSound(SoundEvent sound, float pitchModifier, float volume) {
        sounds.add(sound);
    }

    public void playSound(SoundEvent sound, float volume, float pitchMin, float pitchMax) {
        sounds.add(sound);
    }

    /**
     * Only records the power, whereas Epic Fight's version pushes the entity away from the source.
     */
    public void knockBackEntity(Vec3 sourceLocation, float power) {
        knockback = power;
    }

    public boolean consumeForSkill(Skill skill, Skill.Resource resource, float amount) {
        boolean covered = stamina >= amount;
        stamina = Math.max(0.0F, stamina - amount);
        return covered;
    }

    /**
     * Only stores the animation, whereas Epic Fight plays it and sends it to clients.
     */
    public void playAnimationSynchronized(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        motion = animation;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return heldItem;
    }

    public Skill getHoldingSkill() {
        return holdingSkill;
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }
}
