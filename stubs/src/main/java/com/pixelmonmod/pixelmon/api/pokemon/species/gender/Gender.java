// Stand-in for the host's Pixelmon genders, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

public enum Gender {
    MALE, FEMALE, NONE;

    public String getLocalizedName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }
}
