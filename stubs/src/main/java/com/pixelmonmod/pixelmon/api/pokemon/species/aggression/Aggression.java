// Stand-in for the host's Pixelmon wild behaviour, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.species.aggression;

public enum Aggression {
    PASSIVE, TIMID, AGGRESSIVE
}
