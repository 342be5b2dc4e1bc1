// Stand-in for the host's Pixelmon boss tiers, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.boss;

import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import java.util.List;

public class BossTierRegistry {
    private static final List<BossTier> SPAWNABLE = List.of(new BossTier("common"), new BossTier("uncommon"),
            new BossTier("rare"), new BossTier("epic"), new BossTier("legendary"));
    private static final List<BossTier> SPAWNABLE_MEGA = List.of(new BossTier("mega"));

    public static BossTier getRandomSpawnableBossTier() {
        return RandomHelper.getRandomElementFromList(SPAWNABLE);
    }

    public static BossTier getRandomSpawnableMegaBossTier() {
        return RandomHelper.getRandomElementFromList(SPAWNABLE_MEGA);
    }
}
