// Stand-in for the host's Pixelmon types, not the host itself. MYSTERY is the type of no species.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Element {
    NORMAL, FIGHTING, FLYING, POISON, GROUND, ROCK, BUG, GHOST, STEEL, FIRE, WATER, GRASS, ELECTRIC,
    PSYCHIC, ICE, DRAGON, DARK, FAIRY, MYSTERY;

    /** "Fire", as the species data writes it. */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }
}
