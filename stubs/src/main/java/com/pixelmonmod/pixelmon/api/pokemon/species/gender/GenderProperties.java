// Stand-in for the host's Pixelmon per-gender species data, not the host itself: the palettes
// (skins) a Pokemon of that species and gender can have.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;

public class GenderProperties {
    private final PaletteProperties[] palettes;

    public GenderProperties(PaletteProperties... palettes) {
        this.palettes = palettes;
    }

    public PaletteProperties[] getPalettes() {
        return palettes.clone();
    }
}
