// Stand-in for the host's Pixelmon villager NPC kinds, not the host itself: a villager and a farmer.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class NPCRegistryVillagers {
    private final List<GeneralNPCData> villagers = List.of(
            new GeneralNPCData(List.of("villager1.png", "villager2.png")),
            new GeneralNPCData(List.of("farmer.png")));

    public GeneralNPCData getRandom() {
        return villagers.get(ThreadLocalRandom.current().nextInt(villagers.size()));
    }
}
