// Stand-in for Epic Fight's Skill.
package yesman.epicfight.skill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class Skill {
    public final Resource resource;
    private final ResourceLocation registryName;

    public Skill(Builder builder) {
        this.resource = builder.resource;
        this.registryName = builder.registryName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public void setParams(CompoundTag parameters) {
    }

    public void onInitiate(SkillContainer container) {
    }

    public enum Resource { STAMINA }

    public static class Builder {
        public ResourceLocation registryName;
        private Resource resource;

        public Builder setResource(Resource resource) {
            this.resource = resource;
            return this;
        }
    }
}
