/*
 * Runs the protect_parrying skill from plain Java. The mod is constructed through the loading
 * context, its config is read from a game folder, a SkillBuildEvent is posted to get the skill,
 * and the skill is activated in a SkillContainer for a player patch. Each hit string is turned
 * into a TakeDamageEvent.Attack and fired through the player's event listener, and the result is
 * read back from the event and the patch. Stamina, skill data and effects carry over from hit to
 * hit, while sounds, motion and knockback are reset before each one.
 */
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
import yesman.epicfight.skill.guard.GuardSkill.BlockType;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

// Plays the game's part: loads the mod, registers its skill and fights the hits given as arguments.
public class Game {
    public final FMLJavaModLoadingContext mod;
    public final List<Path> configFiles;
    public final Skill skill;
    /**
     * The player stands at the origin and the zombie three blocks away along x. The zombie is the
     * direct entity of every hit not marked nosource.
     */
    public final ServerPlayerPatch player = new ServerPlayerPatch(new ServerPlayer(new ServerLevel(), new Vec3(0, 64, 0)));
    public final LivingEntity zombie = new LivingEntity(new Vec3(3, 64, 0));
    public final SkillContainer container;

    public Game(Path gameDir, boolean fist) throws Exception {
        // construct also subscribes Config and EFPP_regist to the mod bus when they are marked for
        // this mod id, so the config event from loadConfigs and the skill event below reach them.
        mod = FMLJavaModLoadingContext.construct(Mainclass.class, Config.class, EFPP_regist.class);
        configFiles = mod.loadConfigs(gameDir);
        SkillBuildEvent skills = new SkillBuildEvent();
        mod.getModEventBus().post(skills);
        // This is null if no listener built a skill under this id, and then the SkillContainer
        // below throws when it calls onInitiate.
        skill = skills.registry.get(new ResourceLocation(Mainclass.MODID, "protect_parrying"));
        // A fist offers only the plain guard, while any other held item adds the advanced guard
        // that perfect parries show as their motion.
        player.heldItem = new CapabilityItem(fist ? Set.of(BlockType.GUARD) : Set.of(BlockType.GUARD, BlockType.ADVANCED_GUARD));
        container = new SkillContainer(player, skill);
        // This must be set before activate, which stores f_19797_ as LAST_ACTIVE, making tick 100
        // the point that hit offsets measure from.
        player.getOriginal().f_19797_ = 100;
        container.activate();
    }

    // TICKS,MSGID,DAMAGE[,#TAG]...[,nosource], TICKS after the guard was raised.
    public TakeDamageEvent.Attack hit(String hit) {
        // For example, "3,mob,4,#minecraft:is_fire" gives tick 103, msgId mob, damage 4.0 and one
        // tag. With fewer than three fields, copyOfRange throws IllegalArgumentException before
        // any player state changes.
        String[] parts = hit.split(",");
        int tick = 100 + Integer.parseInt(parts[0]);
        Set<TagKey<DamageType>> tags = new HashSet<>();
        boolean noSource = false;
        for (String tag : Arrays.copyOfRange(parts, 3, parts.length)) {
            if (tag.startsWith("#")) {
                tags.add(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(tag.substring(1))));
            } else if (tag.equals("nosource")) {
                noSource = true;
            } else {
                throw new IllegalArgumentException(tag);
            }
        }
        TakeDamageEvent.Attack event = new TakeDamageEvent.Attack(player, new DamageSource(new DamageType(parts[1], tags), noSource ? null : zombie), Float.parseFloat(parts[2]));
        // This sets f_19797_ to 100 + TICKS, which lies TICKS past the stored LAST_ACTIVE unless
        // the skill has reset it since.
        player.getOriginal().f_19797_ = tick;
        // These are cleared for each hit so the printed and asserted sounds, motion and knockback
        // belong to this hit alone.
        player.sounds.clear();
        player.motion = null;
        player.knockback = 0;
        player.getEventListener().triggerEvents(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, event);
        return event;
    }

    public static void main(String[] args) throws Exception {
        // For example, arguments "fist 3,mob,4" fire one hit with a fist. Without a leading
        // "fist", every argument is a hit.
        boolean fist = args.length > 0 && args[0].equals("fist");
        Game game = new Game(Path.of("run"), fist);
        System.out.println("config: " + game.configFiles + "\nprotectwindow=" + Config.protectwindow + " successparrypental=" + Config.successparrypental
                + " parrypental=" + Config.parrypental + " parrypentalnosourcelocation=" + Config.parrypentalnosourcelocation + " damagereduction_mode=" + Config.damagereduction_mode
                + "\nnodamagetagkeys=" + Config.nodamagetagkeys + "\npotionList=" + Config.potionList + "\npotionmobList=" + Config.potionmobList + "\nskill: " + game.skill.getRegistryName());
        for (String hit : Arrays.copyOfRange(args, fist ? 1 : 0, args.length)) {
            try {
                TakeDamageEvent.Attack event = game.hit(hit);
                System.out.println(hit + ": parried=" + event.parried + (event.canceled ? " blocked " : " taken ") + game.player.motion + " " + game.player.sounds
                        + " knockback=" + game.player.knockback + " stamina=" + game.player.stamina + " PENALTY=" + game.container.getDataManager().getDataValue(SkillDataKeys.PENALTY.get())
                        + " LAST_ACTIVE=" + game.container.getDataManager().getDataValue(SkillDataKeys.LAST_ACTIVE.get())
                        + " player=" + game.player.getOriginal().effects.values() + " zombie=" + game.zombie.effects.values());
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                // All parsing happens before the tick or the player is touched, so a skipped hit
                // leaves the state exactly as earlier hits left it.
                System.out.println(hit + ": can't be read, skipped (" + e + ")");
            }
        }
    }
}
