// Stand-in for Epic Fight's HitParticleType: no renderer, so nothing is drawn.
package yesman.epicfight.particle;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class HitParticleType {
    public static final Object FRONT_OF_EYES = "front_of_eyes";
    public static final Object ZERO = "zero";

    public void spawnParticleWithArgument(ServerLevel level, Object position, Object argument, Entity entity, Entity attacker) {
    }
}
