// Stand-in for the host's Pixelmon boss tier, not the host itself: a tier id and whether it makes
// a boss at all ("notboss" does not).
package com.pixelmonmod.pixelmon.api.pokemon.boss;

public class BossTier {
    private final String id;
    private final boolean boss;

    public BossTier(String id, boolean boss) {
        this.id = id;
        this.boss = boss;
    }

    public String getID() {
        return id;
    }

    public boolean isBoss() {
        return boss;
    }

    @Override
    public String toString() {
        return id;
    }
}
