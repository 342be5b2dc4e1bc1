// Stand-in for the host's Pixelmon gender, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

public enum Gender {
    MALE, FEMALE, NONE
}
