// Stand-in for the host's Pixelmon settings, not the host itself.
package com.pixelmonmod.pixelmon.api.config;

public class PixelmonConfigProxy {
    private static final GeneralConfig GENERAL = new GeneralConfig();

    public static GeneralConfig getGeneral() {
        return GENERAL;
    }
}
