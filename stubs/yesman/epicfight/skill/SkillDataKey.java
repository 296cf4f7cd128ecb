// Stand-in for Epic Fight's SkillDataKey: a key for a skill's data, with its first value.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    final T defaultValue;

    SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
