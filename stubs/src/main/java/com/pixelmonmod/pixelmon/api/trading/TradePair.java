// Stand-in for the host's Pixelmon trade offer, not the host itself: what an NPC trader wants
// (exchange) and what it gives (offer).
package com.pixelmonmod.pixelmon.api.trading;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public class TradePair {
    public Species exchange;
    public Species offer;

    public TradePair(Species exchange, Species offer) {
        this.exchange = exchange;
        this.offer = offer;
    }
}
