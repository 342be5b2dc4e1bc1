// Stand-in for the host's Pixelmon ribbon or mark kind, not the host itself: known by its key.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon.type;

import java.util.Arrays;
import java.util.stream.Collectors;

public class RibbonType {
    private final String key;

    public RibbonType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The key's words, capitalised ("Best Friends"); the stand-in has no translations. */
    public String getLocalizedName() {
        return Arrays.stream(key.split("_")).map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                .collect(Collectors.joining(" "));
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
