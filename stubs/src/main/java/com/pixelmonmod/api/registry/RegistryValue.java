// Stand-in for the host's Pixelmon registry reference, not the host itself: a name looked up in
// a registry when its value is asked for.
package com.pixelmonmod.api.registry;

import java.util.Optional;
import java.util.function.Function;

public class RegistryValue<T> {
    private final String key;
    private final Function<String, Optional<T>> lookup;

    public RegistryValue(String key, Function<String, Optional<T>> lookup) {
        this.key = key;
        this.lookup = lookup;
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
}
