// Stand-in for the host's Pixelmon gender properties of a form, not the host itself: its palettes.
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
