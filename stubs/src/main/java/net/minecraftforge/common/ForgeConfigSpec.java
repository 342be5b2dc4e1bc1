// Stand-in for the host's Forge config spec, not the host itself. The file itself is read and
// written by night-config (see ModLoadingContext.registerConfig).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ForgeConfigSpec {
    /** One defined key: its path, default and the comment written above it. */
    public record Entry(List<String> path, Object defaultValue, String comment) {}

    private final List<Entry> entries;
    private final List<Entry> sections;
    private CommentedConfig config;

    ForgeConfigSpec(List<Entry> entries, List<Entry> sections) {
        this.entries = entries;
        this.sections = sections;
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public List<Entry> getSections() {
        return Collections.unmodifiableList(sections);
    }

    /** Binds the loaded file: ConfigValue.get() reads from it from now on. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<Entry> entries = new ArrayList<>();
        private final List<Entry> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment belongs to the next key or section that is defined or pushed. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            current.addAll(Arrays.asList(path.split("\\.")));
            sections.add(new Entry(new ArrayList<>(current), null, takeComment()));
            return this;
        }

        public Builder pop() {
            if (current.isEmpty()) {
                throw new IllegalStateException("pop() without push()");
            }
            current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            List<String> full = new ArrayList<>(current);
            full.addAll(Arrays.asList(path.split("\\.")));
            entries.add(new Entry(full, defaultValue, takeComment()));
            ConfigValue<T> value = new ConfigValue<>(full, defaultValue);
            values.add(value);
            return value;
        }

        /** Every key keeps its full path, so a section still open at build() does no harm. */
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(entries), new ArrayList<>(sections));
            for (ConfigValue<?> value : values) {
                if (value.spec == null) {
                    value.spec = spec;
                }
            }
            return spec;
        }

        private String takeComment() {
            String c = comment;
            comment = null;
            return c;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The file's value; numbers are given back in the default's type. */
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Config " + String.join(".", path) + " read before its file was loaded");
            }
            Object raw = spec.config.get(path);
            if (raw == null) {
                return defaultValue;
            }
            if (defaultValue instanceof Number && raw instanceof Number n) {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(n.intValue());
                }
                if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(n.longValue());
                }
                if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(n.doubleValue());
                }
            }
            return (T) raw;
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }
}
