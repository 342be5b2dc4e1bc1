// Stand-in for the host's Pixelmon spawn event, not the host itself: posted before a spawner's
// action puts its entity in the world; cancelling it stops the spawn.
package com.pixelmonmod.pixelmon.api.events.spawning;

import com.pixelmonmod.pixelmon.api.spawning.AbstractSpawner;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class SpawnEvent extends Event {
    public final AbstractSpawner spawner;
    public final SpawnAction<?> action;

    public SpawnEvent(AbstractSpawner spawner, SpawnAction<?> action) {
        this.spawner = spawner;
        this.action = action;
    }
}
