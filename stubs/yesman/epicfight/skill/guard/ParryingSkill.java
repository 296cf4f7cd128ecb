// Stand-in for Epic Fight's ParryingSkill.
package yesman.epicfight.skill.guard;

public class ParryingSkill extends GuardSkill {
    public ParryingSkill(GuardSkill.Builder builder) {
        super(builder);
    }

    public static GuardSkill.Builder createActiveGuardBuilder() {
        return new GuardSkill.Builder();
    }
}
