// Stand-in for the host's Pixelmon settings, not the host itself.
package com.pixelmonmod.pixelmon.api.config;

public class PixelmonConfigProxy {
    private static final GeneralConfig GENERAL = new GeneralConfig();
    private static final BreedingConfig BREEDING = new BreedingConfig();

    public static GeneralConfig getGeneral() {
        return GENERAL;
    }

    public static BreedingConfig getBreeding() {
        return BREEDING;
    }
}
