// Stand-in for Epic Fight's SkillDataManager: no client to sync to.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return (T) data.getOrDefault(key, key.defaultValue);
    }

    public <T> void setData(SkillDataKey<T> key, T value) {
        data.put(key, value);
    }

    public <T> void setDataSync(SkillDataKey<T> key, T value) {
        setData(key, value);
    }
}
