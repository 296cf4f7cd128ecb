// Stand-in for Epic Fight's SkillContainer.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class SkillContainer {
    private final ServerPlayerPatch executor;
    private final Skill skill;
    private final SkillDataManager dataManager = new SkillDataManager();
    private boolean activated;

    public SkillContainer(ServerPlayerPatch executor, Skill skill) {
        this.executor = executor;
        this.skill = skill;
        skill.onInitiate(this);
    }

    public void activate() {
        activated = true;
        executor.holdingSkill = skill;
        dataManager.setData(SkillDataKeys.LAST_ACTIVE.get(), executor.getOriginal().f_19797_);
    }

    public ServerPlayerPatch getExecutor() {
        return executor;
    }

    public SkillDataManager getDataManager() {
        return dataManager;
    }

    public boolean isActivated() {
        return activated;
    }
}
