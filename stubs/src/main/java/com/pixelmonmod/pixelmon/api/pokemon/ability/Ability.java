// Stand-in for the host's Pixelmon ability, not the host itself: known by its name.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class Ability {
    private final String name;

    public Ability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLocalizedName() {
        return name;
    }
}
