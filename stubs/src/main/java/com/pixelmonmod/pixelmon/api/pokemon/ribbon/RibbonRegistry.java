// Stand-in for the host's Pixelmon ribbon registry, not the host itself: the marks the mods name.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon;

import com.pixelmonmod.pixelmon.api.pokemon.ribbon.type.RibbonType;
import com.pixelmonmod.pixelmon.api.registry.RegistryValue;
import java.util.Optional;

public class RibbonRegistry {
    public static final RegistryValue<RibbonType> UNCOMMON = mark("uncommon"), RARE = mark("rare"),
            ROWDY = mark("rowdy"), ABSENT_MINDED = mark("absent_minded"), JITTERY = mark("jittery"),
            EXCITED = mark("excited"), CHARISMATIC = mark("charismatic"), CALMNESS = mark("calmness"),
            INTENSE = mark("intense"), ZONED_OUT = mark("zoned_out"), JOYFUL = mark("joyful"),
            ANGRY = mark("angry"), SMILEY = mark("smiley"), TEARY = mark("teary"), UPBEAT = mark("upbeat"),
            PEEVED = mark("peeved"), INTELLECTUAL = mark("intellectual"), FEROCIOUS = mark("ferocious"),
            CRAFTY = mark("crafty"), SCOWLING = mark("scowling"), KINDLY = mark("kindly"),
            FLUSTERED = mark("flustered"), PUMPED_UP = mark("pumped_up"), ZERO_ENERGY = mark("zero_energy"),
            PRIDEFUL = mark("prideful"), UNSURE = mark("unsure"), HUMBLE = mark("humble"),
            THORNY = mark("thorny"), VIGOR = mark("vigor"), SLUMP = mark("slump"), DUSK = mark("dusk"),
            DAWN = mark("dawn");

    private static RegistryValue<RibbonType> mark(String key) {
        return new RegistryValue<>(key, k -> Optional.of(new RibbonType(k)));
    }
}
