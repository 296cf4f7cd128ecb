// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final DamageType type;
    private final Entity directEntity;

    public DamageSource(DamageType type, Entity directEntity) {
        this.type = type;
        this.directEntity = directEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Vec3 m_7270_() {
        return directEntity == null ? null : directEntity.m_20182_();
    }

    public String m_19385_() {
        return type.msgId();
    }

    /**
     * Reads tags from the DamageType record's own set, not registry tag data.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.tags().contains(tag);
    }
}
