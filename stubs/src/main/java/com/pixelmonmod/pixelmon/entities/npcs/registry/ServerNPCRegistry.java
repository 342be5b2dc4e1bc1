// Stand-in for the host's Pixelmon NPC registry, not the host itself: the trainer and villager kinds.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

public class ServerNPCRegistry {
    public static final NPCRegistryTrainers trainers = new NPCRegistryTrainers();
    public static final NPCRegistryVillagers villagers = new NPCRegistryVillagers();
}
