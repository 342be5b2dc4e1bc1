// Stand-in for the host's Pixelmon trade list, not the host itself: any two species that are not
// legendary, mythical or ultra beasts may be traded.
package com.pixelmonmod.pixelmon.api.trading;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class PossibleTradeList {
    public static TradePair getRandomTrade() {
        List<Species> all = PixelmonSpecies.getAll();
        all.removeIf(s -> s.getDex() == 0 || s.isLegendary() || s.isMythical() || s.isUltraBeast());
        ThreadLocalRandom r = ThreadLocalRandom.current();
        return new TradePair(all.get(r.nextInt(all.size())), all.get(r.nextInt(all.size())));
    }
}
