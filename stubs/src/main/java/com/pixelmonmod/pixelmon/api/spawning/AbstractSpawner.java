// Stand-in for the host's Pixelmon spawner, not the host itself: its spawn entries. The stand-in
// has no spawn conditions, so every entry suits every location.
package com.pixelmonmod.pixelmon.api.spawning;

import java.util.ArrayList;
import java.util.List;

public class AbstractSpawner {
    public final List<SpawnInfo> spawnInfos = new ArrayList<>();

    public List<SpawnInfo> getSuitableSpawns(SpawnLocation location) {
        return new ArrayList<>(spawnInfos);
    }
}
