// Stand-in for the host's Pixelmon ribbon registry, not the host itself. Ribbons come from
// datapacks, which the stand-in does not have: every id names a ribbon.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon;

import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.api.registry.RegistryValue;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class RibbonRegistry {
    private static final Map<String, RibbonType> RIBBONS = new ConcurrentHashMap<>();

    public static final RegistryValue<RibbonType> DESTINY = getRibbon("destiny");
    public static final RegistryValue<RibbonType> BEST_FRIENDS = getRibbon("best_friends");

    public static RegistryValue<RibbonType> getRibbon(String id) {
        return new RegistryValue<>(id, k -> Optional.of(RIBBONS.computeIfAbsent(k.toLowerCase(), RibbonType::new)));
    }
}
