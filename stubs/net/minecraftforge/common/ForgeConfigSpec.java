// Stand-in for Forge's ForgeConfigSpec, checked against a night-config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * This only sets keys the spec defines. Forge's correct also removes keys the spec does not
     * define.
     */
    public void correct(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path), corrected = value.correct.apply(raw);
            if (!corrected.equals(raw)) {
                config.set(value.path, corrected);
            }
            config.setComment(value.path, value.comment);
            value.config = config;
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), List.of(name), "\nRange: " + min + " ~ " + max,
                    value -> value instanceof Number number ? Math.max(min, Math.min(max, number.intValue())) : defaultValue);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), List.of(name), "\nRange: " + min + " ~ " + max,
                    value -> value instanceof Number number ? Math.max(min, Math.min(max, number.doubleValue())) : defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, List<? extends T> defaultValue, Predicate<Object> validator) {
            return define(new ConfigValue<>(), path, "",
                    value -> value instanceof List<?> list && list.stream().allMatch(validator) ? value : defaultValue);
        }

        private <V extends ConfigValue<?>> V define(V value, List<String> path, String range, UnaryOperator<Object> correct) {
            value.path = path;
            value.comment = comment + range;
            value.correct = correct;
            values.add(value);
            comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        UnaryOperator<Object> correct;
        CommentedConfig config;

        /**
         * Reads the config on every call, while Forge caches the value until the config reloads.
         */
        @SuppressWarnings("unchecked")
        public T get() {
            if (config == null) throw new IllegalStateException("Config not loaded");
            return (T) config.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
