// Stand-in for the host's Pixelmon boss tiers, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.boss;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class BossTierRegistry {
    public static final BossTier NOT_BOSS = new BossTier("notboss");
    /** The tiers that wild bosses spawn with. */
    private static final List<BossTier> SPAWNABLE = List.of(new BossTier("uncommon"), new BossTier("rare"), new BossTier("epic"), new BossTier("legendary"), new BossTier("ultimate"));

    public static BossTier getRandomSpawnableBossTier() {
        return SPAWNABLE.get(ThreadLocalRandom.current().nextInt(SPAWNABLE.size()));
    }
}
