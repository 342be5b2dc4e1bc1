// Stand-in for the host's Pixelmon look of a form for one gender, not the host itself: its
// palettes.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import java.util.List;

public class GenderProperties {
    private final List<PaletteProperties> palettes;

    public GenderProperties(List<PaletteProperties> palettes) {
        this.palettes = palettes;
    }

    public PaletteProperties[] getPalettes() {
        return palettes.toArray(new PaletteProperties[0]);
    }

    /** The palette of that name, or null. */
    public PaletteProperties getPalette(String name) {
        return palettes.stream().filter(p -> p.is(name)).findFirst().orElse(null);
    }
}
