// Stand-in for the host's Pixelmon move skill (a move used outside battle), not the host itself:
// its id and each Pokemon's cooldown.
package com.pixelmonmod.pixelmon.api.moveskills;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MoveSkill {
    public final String id;
    private final Map<UUID, Integer> cooldowns = new ConcurrentHashMap<>();

    public MoveSkill(String id) {
        this.id = id;
    }

    /** The Pokemon may not use the skill again for that many ticks. */
    public void applyCooldown(Pokemon pokemon, int ticks) {
        cooldowns.put(pokemon.getUUID(), ticks);
    }

    public int getCooldown(Pokemon pokemon) {
        // The stored ticks never count down here, unlike Pixelmon's.
        return cooldowns.getOrDefault(pokemon.getUUID(), 0);
    }
}
