// Stand-in for the host's Pixelmon day care box, not the host itself: two parents, or none.
package com.pixelmonmod.pixelmon.api.storage.breeding;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class DayCareBox {
    private Pokemon parentOne;
    private Pokemon parentTwo;

    public Pokemon getParentOne() {
        return parentOne;
    }

    public Pokemon getParentTwo() {
        return parentTwo;
    }

    /** True unless both parents are in. */
    public boolean isEmpty() {
        return parentOne == null || parentTwo == null;
    }
}
