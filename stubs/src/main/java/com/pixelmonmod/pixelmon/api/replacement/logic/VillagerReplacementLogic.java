// Stand-in for the host's Pixelmon villager replacement, not the host itself: decides what becomes
// of a villager that joins a world. The host's own logic leaves villagers as they are.
package com.pixelmonmod.pixelmon.api.replacement.logic;

import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class VillagerReplacementLogic {
    public void replaceSpawn(EntityJoinWorldEvent event) {
    }
}
