// Stand-in for the host's Pixelmon types, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Element {
    NORMAL, FIRE, WATER, ELECTRIC, GRASS, ICE, FIGHTING, POISON, GROUND, FLYING, PSYCHIC, BUG, ROCK, GHOST, DRAGON, DARK, STEEL, FAIRY;

    /** The type's name as the species data writes it ("Normal"). */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }

    public String getLocalizedName() {
        return getName();
    }
}
