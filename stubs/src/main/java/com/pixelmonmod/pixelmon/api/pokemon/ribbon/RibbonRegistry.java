// Stand-in for the host's Pixelmon ribbon registry, not the host itself. Ribbons come from
// datapacks, which the stand-in does not have: every id names a ribbon; the constants are the ribbons
// and marks the mods name.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon;

import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.api.registry.RegistryValue;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each constant and each getRibbon call wraps a lookup that, on the first use of a lowercased id,
 * creates and caches a RibbonType. Lookups therefore never come back empty, and ids that differ
 * only in case share one type.
 */
public class RibbonRegistry {
    private static final Map<String, RibbonType> RIBBONS = new ConcurrentHashMap<>();

    public static final RegistryValue<RibbonType> DESTINY = getRibbon("destiny");
    public static final RegistryValue<RibbonType> BEST_FRIENDS = getRibbon("best_friends");
    public static final RegistryValue<RibbonType> UNCOMMON = getRibbon("uncommon"), RARE = getRibbon("rare"),
            ROWDY = getRibbon("rowdy"), ABSENT_MINDED = getRibbon("absent_minded"), JITTERY = getRibbon("jittery"),
            EXCITED = getRibbon("excited"), CHARISMATIC = getRibbon("charismatic"), CALMNESS = getRibbon("calmness"),
            INTENSE = getRibbon("intense"), ZONED_OUT = getRibbon("zoned_out"), JOYFUL = getRibbon("joyful"),
            ANGRY = getRibbon("angry"), SMILEY = getRibbon("smiley"), TEARY = getRibbon("teary"), UPBEAT = getRibbon("upbeat"),
            PEEVED = getRibbon("peeved"), INTELLECTUAL = getRibbon("intellectual"), FEROCIOUS = getRibbon("ferocious"),
            CRAFTY = getRibbon("crafty"), SCOWLING = getRibbon("scowling"), KINDLY = getRibbon("kindly"),
            FLUSTERED = getRibbon("flustered"), PUMPED_UP = getRibbon("pumped_up"), ZERO_ENERGY = getRibbon("zero_energy"),
            PRIDEFUL = getRibbon("prideful"), UNSURE = getRibbon("unsure"), HUMBLE = getRibbon("humble"),
            THORNY = getRibbon("thorny"), VIGOR = getRibbon("vigor"), SLUMP = getRibbon("slump"), DUSK = getRibbon("dusk"),
            DAWN = getRibbon("dawn"), EFFORT = getRibbon("effort"), SPECIAL = getRibbon("special");

    public static RegistryValue<RibbonType> getRibbon(String id) {
        return new RegistryValue<>(id, k -> Optional.of(RIBBONS.computeIfAbsent(k.toLowerCase(), RibbonType::new)));
    }
}
