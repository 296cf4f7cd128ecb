// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, Vec3 position) {
        super(position);
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }
}
