// Stand-in for Epic Fight's SkillDataKey.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    final T defaultValue;

    SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
