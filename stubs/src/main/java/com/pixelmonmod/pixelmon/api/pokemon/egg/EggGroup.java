// Stand-in for the host's Pixelmon egg group, not the host itself: known by its key.
package com.pixelmonmod.pixelmon.api.pokemon.egg;

public class EggGroup {
    private final String key;

    public EggGroup(String key) {
        this.key = key.toLowerCase();
    }

    /** "undiscovered", "monster", ... */
    public String getKey() {
        return key;
    }
}
