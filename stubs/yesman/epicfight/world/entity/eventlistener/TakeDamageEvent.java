// Stand-in for Epic Fight's TakeDamageEvent.
package yesman.epicfight.world.entity.eventlistener;

import net.minecraft.world.damagesource.DamageSource;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class TakeDamageEvent {
    public static class Attack {
        public final float damage;
        public boolean parried;
        public boolean canceled;
        private final ServerPlayerPatch playerPatch;
        private final DamageSource damageSource;

        public Attack(ServerPlayerPatch playerPatch, DamageSource damageSource, float damage) {
            this.playerPatch = playerPatch;
            this.damageSource = damageSource;
            this.damage = damage;
        }

        public ServerPlayerPatch getPlayerPatch() {
            return playerPatch;
        }

        public DamageSource getDamageSource() {
            return damageSource;
        }

        public void setParried(boolean parried) {
            this.parried = parried;
        }
    }
}
