// Stand-in for the host's Pixelmon ability, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class Ability {
    private final String name;
    private final boolean hidden;

    public Ability(String name, boolean hidden) {
        this.name = name;
        this.hidden = hidden;
    }

    public String getLocalizedName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
