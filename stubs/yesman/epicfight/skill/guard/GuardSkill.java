// Stand-in for Epic Fight's GuardSkill.
package yesman.epicfight.skill.guard;

import java.util.UUID;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class GuardSkill extends Skill {
    public GuardSkill(Builder builder) {
        super(builder);
    }

    @Override
    public void onInitiate(SkillContainer container) {
        container.getExecutor().getEventListener().addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, UUID.randomUUID(), event -> {
            if (container.isActivated() && event.getPlayerPatch().getHoldingSkill() == this && event.getDamageSource().m_7270_() != null) {
                guard(container, event.getPlayerPatch().getHoldingItemCapability(InteractionHand.MAIN_HAND), event, event.damage * 0.1F, event.damage, false);
            }
        }, 0);
    }

    public void guard(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Attack event, float knockback, float impact, boolean advanced) {
        ServerPlayerPatch playerPatch = event.getPlayerPatch();
        if (isHoldingWeaponAvailable(playerPatch, itemCapability, BlockType.GUARD) && isBlockableSource(event.getDamageSource(), advanced)) {
            BlockType blockType = playerPatch.consumeForSkill(this, Resource.STAMINA, impact) ? BlockType.GUARD : BlockType.GUARD_BREAK;
            playerPatch.playAnimationSynchronized(getGuardMotion(container, playerPatch, itemCapability, blockType), 0.0F);
            dealEvent(playerPatch, event, advanced);
        }
    }

    protected boolean isBlockableSource(DamageSource damageSource, boolean advanced) {
        return advanced || !damageSource.m_269533_(DamageTypeTags.f_268524_);
    }

    protected boolean isHoldingWeaponAvailable(ServerPlayerPatch playerPatch, CapabilityItem itemCapability, BlockType blockType) {
        return itemCapability.blockTypes().contains(blockType);
    }

    protected AnimationManager.AnimationAccessor<? extends StaticAnimation> getGuardMotion(SkillContainer container, ServerPlayerPatch playerPatch, CapabilityItem itemCapability, BlockType blockType) {
        // Epic Fight takes guard motions from the held item's capability, but this stub only wraps
        // the block type's name in an accessor.
        return new AnimationManager.AnimationAccessor<>(blockType.name());
    }

    protected void dealEvent(ServerPlayerPatch playerPatch, TakeDamageEvent.Attack event, boolean advanced) {
        event.canceled = true;
    }

    public enum BlockType { GUARD_BREAK, GUARD, ADVANCED_GUARD }

    public static class Builder extends Skill.Builder {
    }
}
