// Stand-in for the host's Pixelmon experience groups, not the host itself: total experience at a
// level.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum ExperienceGroup {
    /**
     * The host's enum has one group per growth rate of the games, each with its own curve; this
     * stub keeps only the cubic one.
     */
    MediumFast;

    public int getExpForLevel(int level) {
        return level * level * level;
    }
}
