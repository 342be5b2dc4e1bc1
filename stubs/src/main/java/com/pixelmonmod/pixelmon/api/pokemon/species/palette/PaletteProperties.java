// Stand-in for the host's Pixelmon palette (a Pokemon's colouring), not the host itself: known by
// its name; "none" is the plain colouring, "shiny" the shiny one.
package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

public class PaletteProperties {
    private final String name;

    public PaletteProperties(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
