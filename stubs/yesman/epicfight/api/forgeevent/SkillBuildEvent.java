// Stand-in for Epic Fight's SkillBuildEvent.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.IModBusEvent;
import yesman.epicfight.skill.Skill;

public class SkillBuildEvent implements IModBusEvent {
    public final Map<ResourceLocation, Skill> registry = new LinkedHashMap<>();

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <B extends Skill.Builder> Skill build(String name, Function<B, ? extends Skill> constructor, B builder) {
            builder.registryName = new ResourceLocation(modid, name);
            Skill skill = constructor.apply(builder);
            registry.put(skill.getRegistryName(), skill);
            return skill;
        }
    }
}
