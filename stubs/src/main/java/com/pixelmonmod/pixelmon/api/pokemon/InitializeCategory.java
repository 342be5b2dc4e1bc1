// Stand-in for the host's Pixelmon initialisation kinds, not the host itself: what
// Pokemon.initialize rolls again (the stand-in rolls gender, nature, growth and IVs for both).
package com.pixelmonmod.pixelmon.api.pokemon;

public enum InitializeCategory {
    INTRINSIC, INTRINSIC_FORCEFUL
}
