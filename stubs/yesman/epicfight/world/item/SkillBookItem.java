// Stand-in for Epic Fight's SkillBookItem.
package yesman.epicfight.world.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SkillBookItem extends Item {
    public static void setContainingSkill(String name, ItemStack stack) {
        stack.tag.put("skill", name);
    }
}
