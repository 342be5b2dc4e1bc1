// Stand-in for the host's Pixelmon types, not the host itself. MYSTERY is the type of no species.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Element {
    NORMAL, FIGHTING, FLYING, POISON, GROUND, ROCK, BUG, GHOST, STEEL, FIRE, WATER, GRASS, ELECTRIC,
    PSYCHIC, ICE, DRAGON, DARK, FAIRY, MYSTERY;

    /** The type's name as the species data writes it ("Fire"). */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }

    /**
     * English only here; Pixelmon translates it.
     */
    public String getLocalizedName() {
        return getName();
    }

    /** The type of that name, in any case. */
    public static Element parse(String name) {
        return valueOf(name.trim().toUpperCase());
    }
}
