// Stand-in for Minecraft's EnchantmentHelper: there are no enchantments, so no knockback level.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44894_(LivingEntity entity) {
        return 0;
    }
}
