// Stand-in for the host's Pixelmon stat holder of a Pokemon, not the host itself: its IVs and EVs.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class PermanentStats {
    private final IVStore ivs;
    private final EVStore evs;

    public PermanentStats(IVStore ivs, EVStore evs) {
        this.ivs = ivs;
        this.evs = evs;
    }

    public IVStore getIVs() {
        return ivs;
    }

    public EVStore getEVs() {
        return evs;
    }
}
