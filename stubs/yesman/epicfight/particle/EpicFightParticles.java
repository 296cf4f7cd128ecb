// Stand-in for Epic Fight's EpicFightParticles.
package yesman.epicfight.particle;

import java.util.function.Supplier;

public class EpicFightParticles {
    public static final Supplier<HitParticleType> HIT_BLUNT = HitParticleType::new;
}
