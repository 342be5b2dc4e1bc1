// Stand-in for the host's Pixelmon registry reference, not the host itself: a name looked up in
// a registry when its value is asked for.
package com.pixelmonmod.api.registry;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class RegistryValue<T> {
    /** The registries by the type they hold; species by PixelmonSpecies.get. */
    private static final Map<Class<?>, Function<String, Optional<?>>> REGISTRIES = Map.of(
            Species.class, key -> PixelmonSpecies.get(key).flatMap(RegistryValue::getValue));

    private final String key;
    private final Function<String, Optional<T>> lookup;

    public RegistryValue(String key, Function<String, Optional<T>> lookup) {
        this.key = key;
        this.lookup = lookup;
    }

    public static <T> RegistryValue<T> of(Class<T> type, String key) {
        Function<String, Optional<?>> registry = REGISTRIES.get(type);
        if (registry == null) {
            throw new IllegalArgumentException("No registry for " + type.getName());
        }
        return new RegistryValue<>(key, k -> registry.apply(k).map(type::cast));
    }

    public String getKey() {
        return key;
    }

    public Optional<T> getValue() {
        return lookup.apply(key);
    }

    /** The value, or an exception when the registry has none of that name. */
    public T getValueUnsafe() {
        return getValue().orElseThrow(() -> new IllegalStateException("No registry entry " + key));
    }

    /** The value, or null when the registry has none of that name. */
    public T get() {
        return getValue().orElse(null);
    }
}
