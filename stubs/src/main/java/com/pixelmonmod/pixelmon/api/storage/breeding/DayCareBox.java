// Stand-in for the host's Pixelmon day care box, not the host itself: up to two parents.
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

    /** The Pokemon a player leaves in the box; two stays null while only one is in. */
    public void setParents(Pokemon one, Pokemon two) {
        parentOne = one;
        parentTwo = two;
    }

    /** True while no parent is in. */
    public boolean isEmpty() {
        return parentOne == null && parentTwo == null;
    }
}
