/*
 * An Epic Fight parrying skill driven by Config's static values. guard decides whether a blockable
 * hit fell inside the perfect-parry window. It then sets the stamina penalty, knockback, potion
 * effects, animation and sound before calling dealEvent. Hits it doesn't handle go to
 * ParryingSkill.guard. onInitiate adds a damage listener that routes hits with a null m_7270_()
 * through guard, using Config.parrypentalnosourcelocation as the impact.
 */
package com.evbefen.efprotectparry;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKeys;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.skill.guard.ParryingSkill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class protectParry extends ParryingSkill {
    private int PROTECT_PARRY_WINDOW;

    public protectParry(GuardSkill.Builder builder) {
        super(builder);
    }

    @Override
    public void guard(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Attack event, float knockback, float impact, boolean advanced) {
        // When the weapon can't do ADVANCED_GUARD or the source is rejected, control falls to the
        // parent guard at the end, with advanced forced to false.
        if (this.isHoldingWeaponAvailable(event.getPlayerPatch(), itemCapability, GuardSkill.BlockType.ADVANCED_GUARD)) {
            DamageSource damageSource = event.getDamageSource();//创建伤害源本身信息
            if (isBlockableSource(damageSource, true)) {//检查伤害源是否可格挡
                ServerPlayer serverPlayer = event.getPlayerPatch().getOriginal();//创建对应player信息
                // Example with protectwindow 8: LAST_ACTIVE 100 and f_19797_ 107 give 7 < 8, a
                // perfect parry; at 108 the hit is a plain block.
                boolean successParrying = serverPlayer.f_19797_ - container.getDataManager().getDataValue(SkillDataKeys.LAST_ACTIVE.get()) < Config.protectwindow;
                float penalty = container.getDataManager().getDataValue(SkillDataKeys.PENALTY.get());
                event.getPlayerPatch().playSound(EpicFightSounds.CLASH.get(), -0.05F, 0.1F);//播放音效
                EpicFightParticles.HIT_BLUNT.get().spawnParticleWithArgument(serverPlayer.m_284548_(), HitParticleType.FRONT_OF_EYES, HitParticleType.ZERO, serverPlayer, damageSource.m_7640_());
                if (successParrying) {
                    event.setParried(true);
                    penalty = Config.successparrypental;
                    knockback *= 0.2F;
                    // After the reset, a second hit compares against 0, so it counts as a plain
                    // block once f_19797_ is at least the window.
                    container.getDataManager().setData(SkillDataKeys.LAST_ACTIVE.get(), 0);
                    // Enemy effects need a LivingEntity from m_7640_(), but the player's
                    // potionList effects are applied either way.
                    if (damageSource.m_7640_() != null)
                    {
                        if (damageSource.m_7640_() instanceof LivingEntity target){
                            for (Config.Potioninformation potion : Config.potionmobList) {
                                MobEffect effect = BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation(potion.effect()));//按id查找药水效果
                                if (effect != null) {
                                    target.m_7292_(new MobEffectInstance(effect, potion.duration(), potion.effectlevel()));
                                }}}}
                    for (Config.Potioninformation potion : Config.potionList) {
                        MobEffect effect = BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation(potion.effect()));//按id查找药水效果
                        if (effect != null) {
                            serverPlayer.m_7292_(new MobEffectInstance(effect, potion.duration(), potion.effectlevel()));
                        }}
                } else {
                    // Only this branch writes the penalty back. Example: a stored 0.3 plus 0.3
                    // gives 0.6, and the next plain block starts from 0.6.
                    penalty += Config.parrypental;
                    container.getDataManager().setDataSync(SkillDataKeys.PENALTY.get(), penalty);
                }
                // Example: knockback 1.0 on a perfect parry becomes 0.2, then 0.4 if m_44894_
                // returns 2.
                if (damageSource.m_7640_() instanceof LivingEntity livingentity) {
                    knockback += EnchantmentHelper.m_44894_(livingentity) * 0.1F;}
                assert damageSource.m_7640_() != null;
                if (damageSource.m_7640_() != null)
                {event.getPlayerPatch().knockBackEntity(damageSource.m_7640_().m_20182_(), knockback);}
                // A plain block at penalty 0.6 and impact 2 costs 1.2 stamina. When the parry
                // isn't perfect, consumeForSkill's result chooses between GUARD and GUARD_BREAK.
                float consumeAmount = penalty * impact;
                boolean canAfford = event.getPlayerPatch().consumeForSkill(this, Skill.Resource.STAMINA, consumeAmount);
                GuardSkill.BlockType blockType = successParrying ? GuardSkill.BlockType.ADVANCED_GUARD : (canAfford ? GuardSkill.BlockType.GUARD : GuardSkill.BlockType.GUARD_BREAK);//设置格挡事件
                AnimationManager.AnimationAccessor<? extends StaticAnimation> animation = getGuardMotion(container, event.getPlayerPatch(), itemCapability, blockType);
                if (animation != null)
                {event.getPlayerPatch().playAnimationSynchronized(animation, 0.0F);}//格挡动画
                if (blockType == GuardSkill.BlockType.GUARD_BREAK)
                {event.getPlayerPatch().playSound(EpicFightSounds.NEUTRALIZE_MOBS.get(), 3.0F, 0.0F, 0.1F);}
                this.dealEvent(event.getPlayerPatch(), event, advanced);//结束传输参数
                // Returning here keeps the parent guard from handling the same event again.
                return;}
        }
        super.guard(container, itemCapability, event, knockback, impact, false);//不满足条件时交给原版招架处理

    }
    @Override
    protected boolean isBlockableSource(DamageSource damageSource, boolean advanced) {
        // In mode 1, a source is rejected if its m_19385_() string is in nodamagelist or it
        // matches any tag in nodamagetagkeys. Mode 2 accepts the DamageTypeTags.f_268524_ tag only
        // when advanced is true, or whatever the parent accepts with advanced false. Any other
        // value returns advanced.
        if (Config.damagereduction_mode==0){
            return true;//格挡所有伤害
        } else if (Config.damagereduction_mode==1) {
            if (Config.nodamagelist.contains(damageSource.m_19385_()))
            {return false;}
            for (TagKey<DamageType> tag : Config.nodamagetagkeys) {
                if (damageSource.m_269533_(tag)) {
                    return false; // 如果伤害源包含黑名单中的任何 tag，立即返回 false
                }
            }
            return true;}
        else if (Config.damagereduction_mode==2) {
            return (damageSource.m_269533_(DamageTypeTags.f_268524_) && advanced) || super.isBlockableSource(damageSource, false);}
        else {return advanced;}
    }

    @Override
    public void setParams(CompoundTag parameters) {
        super.setParams(parameters);
        this.PROTECT_PARRY_WINDOW = parameters.m_128451_("parry_window");
        // A non-positive parameter falls back to 6.
        if (this.PROTECT_PARRY_WINDOW <= 0) {
            this.PROTECT_PARRY_WINDOW = 6;
        }
    }

    @Override
    public void onInitiate(SkillContainer container) {
        super.onInitiate(container);
        // A fixed key, so a new initiate replaces the listener instead of adding another.
        UUID NoSourceUUID =UUID.fromString("0a345679-4818-431d-8e30-5935db7285c5");
        // The listener acts only while the container is activated and this skill is the one held.
        // For example, a stored penalty of 0.3 becomes 0.6, and with impact 0.5 the hit costs 0.3
        // stamina.
        container.getExecutor().getEventListener().addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, NoSourceUUID, (event) -> {
            CapabilityItem itemCapability = event.getPlayerPatch().getHoldingItemCapability(InteractionHand.MAIN_HAND);
            if (container.isActivated() && event.getPlayerPatch().getHoldingSkill() == this) {
                DamageSource damageSource = event.getDamageSource();
                Vec3 sourceLocation = damageSource.m_7270_();
                if (sourceLocation == null) {
                    float impact = Config.parrypentalnosourcelocation;
                    float knockback = 0.0F;
                    guard(container, itemCapability, event, knockback, impact, false);
                }
            }
        }, 1);
    }
}
