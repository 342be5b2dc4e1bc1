// Stand-in for the host's Pixelmon stat holder of a Pokemon, not the host itself: its IVs and EVs.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class PokemonStats {
    private IVStore ivs = IVStore.createRandomNewIVs();
    private final EVStore evs = new EVStore();

    public IVStore getIVs() {
        return ivs;
    }

    public void setIVs(IVStore ivs) {
        this.ivs = ivs;
    }

    public EVStore getEVs() {
        return evs;
    }
}
