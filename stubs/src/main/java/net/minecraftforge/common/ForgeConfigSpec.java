// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps each defined value with its default, range, comment, translation key and table path. */
public class ForgeConfigSpec {
    /** By table or value path. */
    public final Map<List<String>, String> comments;
    public final Map<List<String>, String> translations;
    public final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Builder builder) {
        this.comments = builder.comments;
        this.translations = builder.translations;
        this.values = builder.values;
        values.forEach(value -> value.spec = this);
    }

    /**
     * Reads the file with night-config, or writes it with the defaults when it is missing. A missing
     * or out-of-range value is set back to its default, as Forge corrects it, and the file is saved
     * with every comment.
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        // Unlike Forge, nothing is copied from defaultconfigs and the file is not watched, so a
        // missing file gets these defaults and later edits wait for another load.
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            if (!value.accepts(loaded.get(value.path))) {
                loaded.set(value.path, value.defaultValue);
            }
        }
        comments.forEach(loaded::setComment);
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final Map<List<String>, String> translations = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;
        private String translation;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder translation(String key) {
            translation = key;
            return this;
        }

        /** Opens a table; the comment and translation given before it are the table's. */
        public Builder push(String name) {
            currentPath.add(name);
            describe(List.copyOf(currentPath), "");
            return this;
        }

        public Builder pop() {
            // One pop too many throws IndexOutOfBoundsException here, where Forge's checks first
            // and throws IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(path(name), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(path(name), defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this);
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return List.copyOf(path);
        }

        private <V extends ConfigValue<?>> V define(V value) {
            // Always writes min ~ max, where Forge writes > min or < max for an int range reaching
            // Integer.MAX_VALUE or Integer.MIN_VALUE.
            describe(value.path, "\nRange: " + value.min + " ~ " + value.max);
            values.add(value);
            return value;
        }

        private void describe(List<String> path, String range) {
            comments.put(path, (comment == null ? "" : comment) + range);
            translations.put(path, translation);
            comment = null;
            translation = null;
        }
    }

    public abstract static class ConfigValue<T extends Comparable<? super T>> {
        public final List<String> path;
        public final T defaultValue;
        public final T min;
        public final T max;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, T min, T max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** The value in the loaded file, read on every call. */
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return convert(spec.config.get(path));
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        /** The value as this type, or null when it is not one. */
        abstract T convert(Object raw);

        boolean accepts(Object raw) {
            T value = convert(raw);
            return value != null && value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max);
        }

        @Override
        Integer convert(Object raw) {
            return raw instanceof Integer value ? value : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max);
        }

        @Override
        Double convert(Object raw) {
            return raw instanceof Number value ? value.doubleValue() : null;
        }
    }
}
