// Stand-in for the host's Pixelmon boss tier, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.boss;

public class BossTier {
    private final String id;

    public BossTier(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    public boolean isBoss() {
        return !id.equals(BossTierRegistry.NOT_BOSS.id);
    }
}
