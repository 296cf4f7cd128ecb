/*
 * Declares the mod's common config entries on one ForgeConfigSpec builder and, on each config
 * event, copies their values into public static fields that protectParry reads while guarding.
 * Doubles are narrowed to float. Damagelist entries are split by a leading "#" into damage-type
 * ids and tag names, and the tag names become TagKey<DamageType> entries. The two effect lists are
 * parsed from "id,level,duration" strings into Potioninformation records, and malformed lines are
 * dropped. Until the first event, the static fields hold 0 and empty lists.
 */
package com.evbefen.efprotectparry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = Mainclass.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)

public class Config {
    /**
     * Every define call below appends to this one builder, so each entry has to stay above the
     * build() call that creates SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();


    /**
     * Measured in ticks. With 8, a hit 7 ticks after LAST_ACTIVE counts as a perfect parry in
     * protectParry, and a hit 8 ticks after it does not.
     */
    private static final ForgeConfigSpec.IntValue Protectwindow = BUILDER
            .comment("这个配置项目允许你修改完美招架的招架窗口,默认值是8", "This configuration option allows you to modify the parry window for Perfect Parry, with a default value of 8")
            .defineInRange("Protectwindow", 8, 1, 114514);
    /**
     * On a perfect parry this value replaces the running penalty, so the stamina cost is this
     * value times the hit's impact, whatever blocks came before.
     */
    private static final ForgeConfigSpec.DoubleValue Successparrypental = BUILDER
            .comment("//", "//", "//","这个配置项目允许你修改招架成功的耐力消耗,默认值是0.05", "This configuration option allows you to modify the stamina cost for a successful parry, with a default value of 0.05")
            .defineInRange("successparrypental", 0.05, 0,114514);
    /**
     * On a plain block this value is added to the stored penalty. From a stored 0, back-to-back
     * plain blocks cost 0.3, then 0.6, then 0.9 times impact.
     */
    private static final ForgeConfigSpec.DoubleValue Parrypental = BUILDER
            .comment("//", "//", "//","这个配置项目允许你修改招架失败正常格挡的耐力消耗,默认值是0.3", "This configuration option allows you to modify the stamina cost for a failed parry that results in a normal block, with a default value of 0.3")
            .defineInRange("parrypental", 0.3, 0,114514);
    /**
     * Used as the impact when the skill's listener guards a hit whose m_7270_() is null.
     */
    private static final ForgeConfigSpec.DoubleValue Parrypentalnosourcelocation = BUILDER
            .comment("//", "//", "//","这个配置项目允许你修改防御无来源伤害受到的冲击,默认值是0.5", "This configuration option allows you to modify the impact taken from unblocked source damage, with a default value of 0.5")
            .defineInRange("Parrypentalnosourcelocation", 0.5, 0,114514);
    /**
     * isBlockableSource switches on this value: 0 accepts every source, 1 applies the Damagelist
     * blacklist, and 2 uses the parent rule plus one tag check.
     */
    private static final ForgeConfigSpec.IntValue Damagereduction_mode = BUILDER
            .comment("//", "//", "//","这个配置项目允许你修改完美招架的伤害格挡范围,默认模式为0", "此值为0时,格挡所有类型的伤害", "此值为1时,读取配置文件中的伤害列表来判定要格挡的伤害,机制是黑名单", "此值为2时,和原版招架完全一致","This configuration option allows you to modify the damage blocking range for Perfect Parry, default mode is 0", "When this value is 0, all types of damage will be blocked","When this value is 1, the damage list in the configuration file will be read to determine which damage to block, using a blacklist mechanism","When this value is 2, it behaves exactly the same as the original parry")
            .defineInRange("Damagereduction_mode", 0, 0,2);
    /**
     * Entries are stored as raw strings, and only mode 1 consults them.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> Damagelist = BUILDER
            .comment("//", "//", "//","这是使用格挡模式1时的伤害列表,为黑名单机制,写在这里的伤害类型或者伤害tag不会被格挡,注意我没写合法类型验证,请自己确认写上去的是对的.", "注意,如果希望判断的是伤害tag,请在前面加#号.","This is the damage list when using blocking mode 1, which uses a blacklist mechanism. Damage types or tags written here will not be blocked. Note that I have not implemented type validation, so please verify that what you write is correct..","Note: If you want to check for damage tags, please add a # symbol before them.")
            .defineListAllowEmpty(List.of("Damagelist"),
                    List.of("#minecraft:bypasses_invulnerability", "#epicfight:unblockable","#minecraft:is_explosion","minecraft:magic","#minecraft:is_fire"),obj-> obj instanceof String);

    /**
     * The level number is passed as the amplifier argument of MobEffectInstance, and the duration
     * is in ticks.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> Potionlist = BUILDER
            .comment("//", "//", "//","招架成功时,给予自身的药水效果.","格式为药水id,药水等级,持续时长.","When parrying successfully, apply potion effects to yourself.","Format: potion ID, potion level, duration.")
            .defineListAllowEmpty(List.of("Potionlist"),
                    List.of("minecraft:haste,2,200", "minecraft:regeneration,1,200"),obj-> obj instanceof String);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> Potionlistmob =  BUILDER
            .comment("//", "//", "//","招架成功时,给予敌人的药水效果.","格式为药水id,药水等级,持续时长.","When parrying successfully, apply potion effects to the enemy.","Format: potion ID, potion level, duration.")
            .defineListAllowEmpty(List.of("Potionlistmob"),
                    List.of("minecraft:mining_fatigue,1,240", "minecraft:slowness,1,240"),obj-> obj instanceof String);
    /**
     * Mainclass registers this spec as the COMMON config.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();//结束配置
    public static int protectwindow;
    public static float successparrypental;
    public static float parrypental;
    public static float parrypentalnosourcelocation;
    public static int damagereduction_mode;
    /**
     * onLoad fills the temp lists first as scratch buffers and then copies them into these two
     * lists.
     */
    static List<String> nodamagetaglist=new ArrayList<>();
    static List<String> nodamagelist = new ArrayList<>();
    static List<String> tempnodamagelist = new ArrayList<>();//用来存放未分类的伤害
    static List<String> tempnodamagetaglist = new ArrayList<>();//用来存放未分类的伤害源tag
    static List<? extends String> Potionlistraw;//用来存放原始药水数据
    public static List<TagKey<DamageType>> nodamagetagkeys=new ArrayList<>();
    public static List<Potioninformation> potionList = new ArrayList<>();
    public static List<Potioninformation> potionmobList = new ArrayList<>();
    public record Potioninformation(String effect,int effectlevel,int duration){}
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }
    /**
     * Subscribed to the parent ModConfigEvent, so it runs on the first load and again on every
     * reload, rebuilding each derived list.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        protectwindow=Protectwindow.get();
        damagereduction_mode=Damagereduction_mode.get();
        successparrypental=Successparrypental.get().floatValue();
        parrypental=Parrypental.get().floatValue();
        parrypentalnosourcelocation=Parrypentalnosourcelocation.get().floatValue();
        Potionlistraw=Potionlist.get();

        // Clearing first stops a reload from appending duplicates onto the previous load's
        // entries.
        nodamagelist.clear();//清空原有的玩意,给他重新装点货
        nodamagetaglist.clear();//清空原有的玩意,给他重新装点货
        tempnodamagelist.clear();
        tempnodamagetaglist.clear();
        nodamagetagkeys.clear();
        potionList.clear();
        potionmobList.clear();

        if (Damagelist != null) {
            Damagelist.get().forEach(entry -> {
                // Example: "#minecraft:is_fire" is stored as the tag name "minecraft:is_fire",
                // while "minecraft:magic" goes into the type-id list unchanged.
                if (entry.startsWith("#")) {
                    tempnodamagetaglist.add(entry.substring(1)); // 移除 # 符号
                } else {
                    tempnodamagelist.add(entry);
                }
            });//整理
        }
        nodamagelist.addAll(tempnodamagelist);//收割
        nodamagetaglist.addAll(tempnodamagetaglist);//收割

        for (String tagName : nodamagetaglist) {
            // Each name becomes a TagKey<DamageType> for isBlockableSource's tag loop.
            TagKey<DamageType> damageTagKey = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(tagName)); // 获取 DamageType Registry
            nodamagetagkeys.add(damageTagKey);
        }
        // "minecraft:haste,2,200" gives ("minecraft:haste", 2, 200). A line that splits into
        // anything other than three parts is skipped. A non-numeric level or duration throws
        // NumberFormatException, and the catch drops only that line. Effect ids are not checked
        // here; protectParry skips any id whose lookup returns null.
        for (String entry : Potionlist.get()) {
            try {
                String[] parts = entry.split(","); // 按逗号分割
                if (parts.length != 3) {
                    continue; // 跳过格式不正确的行
                }
                String effect = parts[0].trim();
                int effectlevel = Integer.parseInt(parts[1].trim());
                int duration = Integer.parseInt(parts[2].trim());
                // 将药水效果添加到列表中
                potionList.add(new Potioninformation(effect, effectlevel, duration));
            } catch (Exception ignored) {
            }
        }
        // Same parsing as above, but it feeds potionmobList, whose effects are applied to a
        // LivingEntity taken from the damage source.
        for (String entry : Potionlistmob.get()) {
            try {
                String[] parts = entry.split(","); // 按逗号分割
                if (parts.length != 3) {
                    continue; // 跳过格式不正确的行
                }
                String effect = parts[0].trim();
                int effectlevel = Integer.parseInt(parts[1].trim());
                int duration = Integer.parseInt(parts[2].trim());
                // 将药水效果添加到列表中
                potionmobList.add(new Potioninformation(effect, effectlevel, duration));
            } catch (Exception ignored) {
            }
        }
    }
}
