// Stand-in for Minecraft's EnchantmentHelper: no enchantments here.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44894_(LivingEntity entity) {
        return 0;
    }
}
