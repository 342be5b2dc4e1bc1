// Stand-in for the host's Pixelmon spawn location, not the host itself: where a spawn happens, in
// which biome, and the entity (usually a player) that caused it.
package com.pixelmonmod.pixelmon.api.spawning;

import com.pixelmonmod.pixelmon.api.world.MutableLocation;
import net.minecraft.entity.Entity;
import net.minecraft.world.biome.Biome;

public class SpawnLocation {
    public final Entity cause;
    public final MutableLocation location;
    public final Biome biome;

    public SpawnLocation(Entity cause, MutableLocation location) {
        this.cause = cause;
        this.location = location;
        this.biome = location.world.func_226691_t_(location.pos);
    }
}
