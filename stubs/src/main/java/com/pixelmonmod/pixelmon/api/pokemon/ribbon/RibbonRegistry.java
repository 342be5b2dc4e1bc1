// Stand-in for the host's Pixelmon ribbon registry, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class RibbonRegistry {
    private static final Map<String, RibbonType> TYPES = new ConcurrentHashMap<>();

    public static final RegistryValue<RibbonType> BEST_FRIENDS = register("best_friends", "Best Friends Ribbon");
    public static final RegistryValue<RibbonType> EFFORT = register("effort", "Effort Ribbon");
    public static final RegistryValue<RibbonType> SPECIAL = register("special", "Special Ribbon");

    private static RegistryValue<RibbonType> register(String key, String name) {
        TYPES.put(key, new RibbonType(key, name));
        return get(key);
    }

    public static RegistryValue<RibbonType> get(String key) {
        return new RegistryValue<>(key, k -> Optional.ofNullable(TYPES.get(k)));
    }
}
