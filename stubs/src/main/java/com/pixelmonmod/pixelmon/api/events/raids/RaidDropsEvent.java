// Stand-in for the host's Pixelmon event posted when a raid hands out its drops, not the host
// itself.
package com.pixelmonmod.pixelmon.api.events.raids;

import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import net.minecraftforge.eventbus.api.Event;

public class RaidDropsEvent extends Event {
    private final RaidData raid;
    private final RaidData.RaidPlayer player;

    public RaidDropsEvent(RaidData raid, RaidData.RaidPlayer player) {
        this.raid = raid;
        this.player = player;
    }

    public RaidData getRaid() {
        return raid;
    }

    public RaidData.RaidPlayer getPlayer() {
        return player;
    }
}
