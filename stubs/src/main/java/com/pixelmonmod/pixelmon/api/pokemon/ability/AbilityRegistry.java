// Stand-in for the host's Pixelmon ability constants, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class AbilityRegistry {
    public static final Ability WONDER_GUARD = new Ability("WonderGuard");
}
