// Stand-in for the host's Pixelmon boss tiers, not the host itself: "notboss", "equal" (a boss at
// the level of the player's team), the ranked tiers that spawn and "mega".
package com.pixelmonmod.pixelmon.api.pokemon.boss;

import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BossTierRegistry {
    private static final Map<String, BossTier> TIERS = Stream.of("notboss", "equal", "common", "uncommon", "rare", "epic", "legendary", "ultimate", "mega")
            .collect(Collectors.toMap(Function.identity(), BossTier::new));
    public static final BossTier NOT_BOSS = TIERS.get("notboss");
    private static final List<BossTier> SPAWNABLE = Stream.of("common", "uncommon", "rare", "epic", "legendary").map(TIERS::get).toList();

    /** The tier of that id; an unknown id fails. */
    public static BossTier getBossTierUnsafe(String id) {
        BossTier tier = TIERS.get(id.toLowerCase());
        if (tier == null) {
            throw new IllegalArgumentException("No boss tier " + id);
        }
        return tier;
    }

    public static BossTier getRandomSpawnableBossTier() {
        return RandomHelper.getRandomElementFromList(SPAWNABLE);
    }

    public static BossTier getRandomSpawnableMegaBossTier() {
        return TIERS.get("mega");
    }
}
