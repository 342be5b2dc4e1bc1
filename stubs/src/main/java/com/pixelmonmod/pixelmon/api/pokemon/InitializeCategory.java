// Stand-in for the host's Pixelmon initialisation steps, not the host itself: INTRINSIC_FORCEFUL
// rolls IVs, nature, growth, gender and palette anew; SPECIES sets the form's moves and full health.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum InitializeCategory {
    INTRINSIC_FORCEFUL, SPECIES
}
