// Stand-in for the host's Pixelmon ribbon or mark kind, not the host itself: known by its key.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon.type;

public class RibbonType {
    private final String key;

    public RibbonType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RibbonType r && r.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
