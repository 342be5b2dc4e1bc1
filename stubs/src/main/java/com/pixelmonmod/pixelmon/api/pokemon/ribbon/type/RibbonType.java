// Stand-in for the host's Pixelmon ribbon, not the host itself: known by its id.
package com.pixelmonmod.pixelmon.api.pokemon.ribbon.type;

public class RibbonType {
    private final String id;

    public RibbonType(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RibbonType r && r.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
