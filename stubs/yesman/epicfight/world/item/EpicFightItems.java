// Stand-in for Epic Fight's EpicFightItems.
package yesman.epicfight.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class EpicFightItems {
    public static final Supplier<Item> SKILLBOOK = SkillBookItem::new;
}
