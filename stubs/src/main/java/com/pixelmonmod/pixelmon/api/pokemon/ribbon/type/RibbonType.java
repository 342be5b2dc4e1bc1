// Stand-in for the host's Pixelmon ribbon kind, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon.type;

public class RibbonType {
    private final String key;
    private final String localizedName;

    public RibbonType(String key, String localizedName) {
        this.key = key;
        this.localizedName = localizedName;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }
}
