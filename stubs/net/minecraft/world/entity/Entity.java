// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    /**
     * Never changes after construction.
     */
    private final Vec3 position;

    public Entity(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_20182_() {
        return position;
    }
}
