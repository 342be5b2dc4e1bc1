// Stand-in for the host's Pixelmon NPC spawn action, not the host itself: the NPC to put at the
// spawn position.
package com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.npcs;

import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;

public class SpawnActionNPC extends SpawnAction<NPCEntity> {
    private final NPCEntity npc;

    public SpawnActionNPC(NPCEntity npc, SpawnLocation spawnLocation) {
        super(spawnLocation);
        this.npc = npc;
    }

    @Override
    protected NPCEntity createEntity() {
        npc.func_70107_b(spawnLocation.location.pos.func_177958_n() + 0.5, spawnLocation.location.pos.func_177956_o(), spawnLocation.location.pos.func_177952_p() + 0.5);
        return npc;
    }
}
