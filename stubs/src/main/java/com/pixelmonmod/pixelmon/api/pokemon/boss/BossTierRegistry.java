// Stand-in for the host's Pixelmon boss tiers, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.boss;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class BossTierRegistry {
    public static final BossTier NOT_BOSS = new BossTier("notboss", false);
    private static final List<BossTier> SPAWNABLE = List.of(new BossTier("common", true), new BossTier("uncommon", true),
            new BossTier("rare", true), new BossTier("epic", true), new BossTier("legendary", true), new BossTier("ultimate", true));
    private static final List<BossTier> MEGA = List.of(new BossTier("mega", true));
    private static final List<BossTier> OTHERS = List.of(NOT_BOSS, new BossTier("equal", true));

    public static BossTier getRandomSpawnableBossTier() {
        return SPAWNABLE.get(ThreadLocalRandom.current().nextInt(SPAWNABLE.size()));
    }

    public static BossTier getRandomSpawnableMegaBossTier() {
        return MEGA.get(ThreadLocalRandom.current().nextInt(MEGA.size()));
    }

    /** The tier of that id; an unknown id fails. */
    public static BossTier getBossTierUnsafe(String id) {
        for (List<BossTier> tiers : List.of(SPAWNABLE, MEGA, OTHERS)) {
            for (BossTier t : tiers) {
                if (t.getID().equalsIgnoreCase(id)) {
                    return t;
                }
            }
        }
        throw new IllegalArgumentException("No boss tier " + id);
    }
}
