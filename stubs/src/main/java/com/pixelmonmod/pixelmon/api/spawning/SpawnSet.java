// Stand-in for the host's Pixelmon spawn set, not the host itself: a list of spawn entries.
package com.pixelmonmod.pixelmon.api.spawning;

import java.util.ArrayList;
import java.util.List;

public class SpawnSet {
    public final List<SpawnInfo> spawnInfos = new ArrayList<>();
}
