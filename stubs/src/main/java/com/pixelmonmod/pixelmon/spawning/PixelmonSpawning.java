// Stand-in for the host's Pixelmon spawning, not the host itself.
package com.pixelmonmod.pixelmon.spawning;

import com.pixelmonmod.pixelmon.api.spawning.SpawnerCoordinator;

public class PixelmonSpawning {
    /** Runs natural spawning. */
    public static SpawnerCoordinator coordinator = new SpawnerCoordinator();
}
