package com.evbefen.efprotectparry.example;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.evbefen.efprotectparry.Config;
import com.evbefen.efprotectparry.EFPP_regist;
import com.evbefen.efprotectparry.Mainclass;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKeys;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

/**
 * Plays the game's part: loads the mod, registers its skill, and fights the hits given as
 * arguments with the guard raised at tick 100.
 */
public class Game {
    public final FMLJavaModLoadingContext mod;
    public final List<Path> configFiles;
    public final Skill skill;
    public final ServerPlayerPatch player = new ServerPlayerPatch(new ServerPlayer(new ServerLevel(), new Vec3(0, 64, 0)));
    public final LivingEntity zombie = new LivingEntity(new Vec3(3, 64, 0));
    public final SkillContainer container;

    public Game(Path gameDir, boolean fist) throws Exception {
        mod = FMLJavaModLoadingContext.construct(Mainclass.class, Config.class, EFPP_regist.class);
        configFiles = mod.loadConfigs(gameDir);
        SkillBuildEvent skills = new SkillBuildEvent();
        mod.getModEventBus().post(skills);
        skill = skills.registry.get(new ResourceLocation(Mainclass.MODID, "protect_parrying"));
        player.heldItem = new CapabilityItem(fist ? Set.of(GuardSkill.BlockType.GUARD) : Set.of(GuardSkill.BlockType.GUARD, GuardSkill.BlockType.ADVANCED_GUARD));
        container = new SkillContainer(player, skill);
        player.getOriginal().f_19797_ = 100;
        container.activate();
    }

    /** Fires one hit, TICKS,MSGID,DAMAGE[,#TAG]...[,nosource], TICKS after the guard was raised. */
    public TakeDamageEvent.Attack hit(String hit) {
        String[] parts = hit.split(",");
        int ticks = Integer.parseInt(parts[0]);
        Set<TagKey<DamageType>> tags = new HashSet<>();
        boolean noSource = false;
        for (String part : Arrays.copyOfRange(parts, 3, parts.length)) {
            if (part.equals("nosource")) {
                noSource = true;
            } else if (part.startsWith("#")) {
                tags.add(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(part.substring(1))));
            } else {
                throw new IllegalArgumentException(part);
            }
        }
        TakeDamageEvent.Attack event = new TakeDamageEvent.Attack(player, new DamageSource(new DamageType(parts[1], tags), noSource ? null : zombie), Float.parseFloat(parts[2]));
        player.getOriginal().f_19797_ = 100 + ticks;
        player.sounds.clear();
        player.motion = null;
        player.knockback = 0;
        player.getEventListener().triggerEvents(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, event);
        return event;
    }

    private static List<String> effects(LivingEntity entity) {
        return entity.effects.values().stream().map(effect -> effect.effect().id() + " " + effect.amplifier() + " " + effect.duration() + "t").toList();
    }

    public static void main(String[] args) throws Exception {
        boolean fist = args.length > 0 && args[0].equals("fist");
        Game game = new Game(Path.of("run"), fist);
        System.out.println("config: " + game.configFiles);
        System.out.printf("protectwindow=%d successparrypental=%s parrypental=%s parrypentalnosourcelocation=%s damagereduction_mode=%d%n",
                Config.protectwindow, Config.successparrypental, Config.parrypental, Config.parrypentalnosourcelocation, Config.damagereduction_mode);
        System.out.println("nodamagetagkeys=" + Config.nodamagetagkeys + "\npotionList=" + Config.potionList + "\npotionmobList=" + Config.potionmobList);
        System.out.println("skill: " + game.skill.getRegistryName());
        for (String hit : Arrays.copyOfRange(args, fist ? 1 : 0, args.length)) {
            try {
                TakeDamageEvent.Attack event = game.hit(hit);
                System.out.printf("%s: parried=%s %s motion=%s sounds=%s knockback=%.3f stamina=%.3f PENALTY=%s LAST_ACTIVE=%s player=%s zombie=%s%n",
                        hit, event.parried, event.canceled ? "blocked" : "taken", game.player.motion == null ? "none" : game.player.motion.name(), game.player.sounds,
                        game.player.knockback, game.player.stamina, game.container.getDataManager().getDataValue(SkillDataKeys.PENALTY.get()),
                        game.container.getDataManager().getDataValue(SkillDataKeys.LAST_ACTIVE.get()), effects(game.player.getOriginal()), effects(game.zombie));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(hit + ": can't be read, skipped (" + e.getMessage() + ")");
            }
        }
    }
}
