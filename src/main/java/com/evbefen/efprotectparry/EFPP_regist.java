/*
 * Registers the mod's skill when Epic Fight fires SkillBuildEvent. It builds protectParry under
 * the name "protect_parrying" in this mod's namespace and keeps the result in PROTECT_PARRYING.
 */
package com.evbefen.efprotectparry;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.IModBusEvent;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.skill.guard.ParryingSkill;
import yesman.epicfight.world.item.EpicFightItems;
import yesman.epicfight.world.item.SkillBookItem;

@Mod.EventBusSubscriber(modid = Mainclass.MODID, bus =  Mod.EventBusSubscriber.Bus.MOD)
public class EFPP_regist implements IModBusEvent {
    public static Skill PROTECT_PARRYING;

    @SubscribeEvent
    public static void onSkillBuild(SkillBuildEvent event) {
        SkillBuildEvent.ModRegistryWorker modRegisterWorker = event.createRegistryWorker(Mainclass.MODID);
        // The builder is ParryingSkill's active-guard builder with stamina set as the resource,
        // which is the resource guard later consumes.
        PROTECT_PARRYING = modRegisterWorker.build("protect_parrying", protectParry::new, (GuardSkill.Builder) ParryingSkill.createActiveGuardBuilder().setResource(Skill.Resource.STAMINA));
        ItemStack Epicfightskillbook= new ItemStack(EpicFightItems.SKILLBOOK.get());//创建技能书
        // The registry name is read after build, so it must follow the assignment above.
        SkillBookItem.setContainingSkill(PROTECT_PARRYING.getRegistryName().toString(), Epicfightskillbook);//创建技能书
    }
}
