// Stand-in for the host's Pixelmon wild aggression, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.species.aggression;

public enum Aggression {
    AGGRESSIVE, PASSIVE, TIMID
}
