/*
 * Tests the protect_parrying skill and its config end to end through Game. Each test gets a fresh
 * temporary folder and may write a TOML config before the mod loads. It then fires hit strings and
 * asserts on parry, guard motion, stamina, skill data, effects and the static Config fields.
 * Unless a test writes otherwise, the parry window is 8 ticks and stamina starts at 15.
 */
package com.evbefen.efprotectparry;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evbefen.efprotectparry.example.Game;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillDataKeys;

class ProtectParryTest {
    @TempDir
    Path dir;

    /**
     * A null config leaves the folder empty, so the first load writes the defaults. Otherwise the
     * text goes to the path ModConfig reads.
     */
    Game game(String config, boolean fist) throws Exception {
        if (config != null) {
            Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("efprotectparry-common.toml"), config);
        }
        return new Game(dir, fist);
    }

    /**
     * Motion is compared by name and stamina within 1e-4, because costs such as 0.05 × 4 are float
     * products.
     */
    static void assertHit(Game game, String hit, boolean parried, String motion, float stamina) {
        assertEquals(parried, game.hit(hit).parried);
        assertEquals(motion, game.player.motion == null ? null : game.player.motion.name());
        assertEquals(stamina, game.player.stamina, 1e-4);
    }

    static List<String> effects(LivingEntity entity) {
        return entity.effects.values().stream().map(effect -> effect.effect().id() + "," + effect.duration() + "," + effect.amplifier()).toList();
    }

    @Test
    void firstLoadWritesDefaultsAndAReloadReadsEdits() throws Exception {
        Game game = game(null, false);
        String file = Files.readString(game.configFiles.get(0));
        assertEquals(8, Pattern.compile("#.*\n\\w+ = ").matcher(file).results().count(), file);
        assertTrue(file.contains("#Range: 0 ~ 2\nDamagereduction_mode = 0"));
        assertEquals(List.of(8, 0.05F, 0.3F, 0.5F, 0, 4, 2, 2), List.of(Config.protectwindow, Config.successparrypental, Config.parrypental,
                Config.parrypentalnosourcelocation, Config.damagereduction_mode, Config.nodamagetagkeys.size(), Config.potionList.size(), Config.potionmobList.size()));
        // Damagelist mixes a plain msgId with a #tag. The assertion below shows them split into
        // nodamagelist and nodamagetagkeys.
        Files.writeString(game.configFiles.get(0), "Protectwindow = 3\nsuccessparrypental = 0.1\nparrypental = 0.5\nParrypentalnosourcelocation = 1.0\n"
                + "Damagereduction_mode = 1\nDamagelist = [\"magic\", \"#a:b\"]\nPotionlist = [\"minecraft:speed,1,20\"]\nPotionlistmob = []\n");
        game.mod.loadConfigs(dir);
        assertEquals(List.of(3, 0.1F, 0.5F, 1.0F, 1, List.of("magic"), "[a:b]", "[Potioninformation[effect=minecraft:speed, effectlevel=1, duration=20]]", List.of()),
                List.of(Config.protectwindow, Config.successparrypental, Config.parrypental, Config.parrypentalnosourcelocation, Config.damagereduction_mode,
                        Config.nodamagelist, Config.nodamagetagkeys.stream().map(tag -> tag.location()).toList().toString(), Config.potionList.toString(), Config.potionmobList));
    }

    @Test
    void badPotionEntriesAndUnknownEffectsAreSkippedAndRangesClamped() throws Exception {
        // Damagereduction_mode 9 is clamped to 2 and written back. Only two of the five potion
        // entries survive reading. After a hit, the player holds just haste, from the entry padded
        // with spaces, with level 2 as amplifier 2 and duration 200. The zombie's only entry names
        // no registered effect and adds nothing.
        Game game = game("Damagereduction_mode = 9\nPotionlist = [\"minecraft:speed,1\", \"b,x,2\", \"b,1,2,3\", \"minecraft:nothing,1,20\", \" minecraft:haste , 2 , 200\"]\nPotionlistmob = [\"a:b,1,2\"]\n", false);
        assertTrue(Files.readString(game.configFiles.get(0)).contains("Damagereduction_mode = 2"));
        assertEquals(List.of(2, 2), List.of(Config.damagereduction_mode, Config.potionList.size()));
        game.hit("3,mob,4");
        assertEquals(List.of("minecraft:haste,200,2"), effects(game.player.getOriginal()));
        assertEquals(List.of(), effects(game.zombie));
    }

    @Test
    void skillBuildRegistersProtectParrySpendingStamina() throws Exception {
        Skill skill = game(null, false).skill;
        assertEquals(List.of(protectParry.class, EFPP_regist.PROTECT_PARRYING, Skill.Resource.STAMINA), List.of(skill.getClass(), skill, skill.resource));
    }

    @Test
    void perfectParryThenFailedParriesUntilTheGuardBreaks() throws Exception {
        Game game = game(null, false);
        // Tick 3 is inside the 8-tick window, so the perfect parry costs 0.05 × 4 = 0.2 stamina
        // and gives knockback 0.4 × 0.2 = 0.08.
        assertHit(game, "3,mob,4", true, "ADVANCED_GUARD", 15 - 0.05F * 4);
        assertEquals(0.4F * 0.2F, game.player.knockback, 1e-4);
        // LAST_ACTIVE drops to 0, so the later hits at ticks 120 to 122 lie far outside the
        // window.
        assertEquals(0, game.container.getDataManager().getDataValue(SkillDataKeys.LAST_ACTIVE.get()));
        assertEquals(List.of("minecraft:haste,200,2", "minecraft:regeneration,200,1"), effects(game.player.getOriginal()));
        assertEquals(List.of("minecraft:mining_fatigue,240,1", "minecraft:slowness,240,1"), effects(game.zombie));
        // Each failed parry raises the penalty by 0.3 before scaling the damage: 0.3 × 4 = 1.2,
        // then 0.6 × 4 = 2.4, then 0.9 × 40 = 36, which is more than the 11.2 left and breaks the
        // guard.
        assertHit(game, "20,mob,4", false, "GUARD", 14.8F - 0.3F * 4);
        assertHit(game, "21,mob,4", false, "GUARD", 13.6F - 0.6F * 4);
        assertHit(game, "22,mob,40", false, "GUARD_BREAK", 0);
        assertEquals(0.9F, game.container.getDataManager().getDataValue(SkillDataKeys.PENALTY.get()), 1e-4);
        // Sounds are cleared before each hit, so these two come from the guard break alone.
        assertEquals(List.of(new SoundEvent("epicfight:clash"), new SoundEvent("epicfight:neutralize_mobs")), game.player.sounds);
    }

    @Test
    void windowEdge() throws Exception {
        // Fresh games sit on both sides of the window edge: at 7 the hit parries for 0.2, and at 8
        // it fails for 0.3 × 4 = 1.2.
        assertHit(game(null, false), "7,mob,4", true, "ADVANCED_GUARD", 14.8F);
        assertHit(game(null, false), "8,mob,4", false, "GUARD", 13.8F);
    }

    @Test
    void mode1RefusesBlacklistedMsgIdsAndTags() throws Exception {
        Game game = game("Damagereduction_mode = 1\nDamagelist = [\"magic\", \"#minecraft:is_fire\"]\n", false);
        // A refused hit bypasses the skill, so there is no motion and stamina stays 15.
        assertHit(game, "3,magic,4", false, null, 15);
        assertHit(game, "3,mob,4,#minecraft:is_fire", false, null, 15);
        assertHit(game, "3,mob,4", true, "ADVANCED_GUARD", 14.8F);
    }

    @Test
    void mode0TakesAllAndMode2AsksTheParentGuard() throws Exception {
        assertHit(game("Damagereduction_mode = 0\n", false), "3,mob,4,#minecraft:is_fire", true, "ADVANCED_GUARD", 14.8F);
        // In mode 0, a fist guarding the 5-damage arrow loses all 5 stamina. In mode 2 the fist
        // lets the arrow through untouched, yet still guards a melee hit for its full 4.
        assertHit(game(null, true), "3,arrow,5,#minecraft:is_projectile", false, "GUARD", 10);
        Game fist = game("Damagereduction_mode = 2\n", true);
        assertHit(fist, "3,arrow,5,#minecraft:is_projectile", false, null, 15);
        assertHit(fist, "3,mob,4", false, "GUARD", 11);
        assertHit(game(null, false), "3,arrow,5,#minecraft:is_projectile", true, "ADVANCED_GUARD", 14.75F);
    }

    @Test
    void hitWithNoSourceIsGuardedWithItsOwnImpactAndNoKnockback() throws Exception {
        Game game = game(null, false);
        // With no source entity, the cost is 0.3 × 0.5 instead of 0.3 × 6, since
        // parrypentalnosourcelocation takes the place of the damage, and knockback stays 0.
        assertHit(game, "20,magic,6,nosource", false, "GUARD", 15 - 0.3F * 0.5F);
        assertEquals(0, game.player.knockback);
    }
}
