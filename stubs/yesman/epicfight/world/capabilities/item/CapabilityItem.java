// Stand-in for Epic Fight's CapabilityItem: the block types a weapon allows.
package yesman.epicfight.world.capabilities.item;

import java.util.Set;

import yesman.epicfight.skill.guard.GuardSkill;

public record CapabilityItem(Set<GuardSkill.BlockType> blockTypes) {
}
