// Stand-in for Epic Fight's SkillDataKeys.
package yesman.epicfight.skill;

import java.util.function.Supplier;

public class SkillDataKeys {
    public static final Supplier<SkillDataKey<Integer>> LAST_ACTIVE = key(0);
    public static final Supplier<SkillDataKey<Float>> PENALTY = key(0.0F);

    private static <T> Supplier<SkillDataKey<T>> key(T defaultValue) {
        SkillDataKey<T> key = new SkillDataKey<>(defaultValue);
        return () -> key;
    }
}
