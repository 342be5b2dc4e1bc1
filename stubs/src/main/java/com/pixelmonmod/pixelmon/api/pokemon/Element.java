// Stand-in for the host's Pixelmon Pokemon type, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Element {
    NORMAL, FIRE, WATER, GRASS, ELECTRIC, ICE, FIGHTING, POISON, GROUND, FLYING, PSYCHIC, BUG, ROCK, GHOST, DRAGON, DARK, STEEL, FAIRY;

    /** The type of that name ("Grass"), as the species data writes it. */
    public static Element parseType(String name) {
        return valueOf(name.trim().toUpperCase());
    }
}
