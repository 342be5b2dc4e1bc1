// Stand-in for the host's Pixelmon ability, not the host itself: known by its name ("WonderGuard"),
// and whether it is a hidden ability.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class Ability {
    private final String name;
    private final boolean hidden;

    public Ability(String name, boolean hidden) {
        this.name = name;
        this.hidden = hidden;
    }

    /** An ability that is not hidden. */
    public Ability(String name) {
        this(name, false);
    }

    public String getName() {
        return name;
    }

    /** The name as players read it; the stand-in has no translations. */
    public String getLocalizedName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return name;
    }
}
