// Stand-in for the host's Pixelmon timed spawner, not the host itself: spawns every interval;
// nextSpawnTime (epoch ms) moves on by the interval each time it passes.
package com.pixelmonmod.pixelmon.api.spawning;

public class TickingSpawner {
    public final long intervalMillis;
    public long nextSpawnTime;

    public TickingSpawner(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.nextSpawnTime = System.currentTimeMillis() + intervalMillis;
    }

    /** Moves the next spawn time past now. */
    public void update(long now) {
        while (nextSpawnTime <= now) {
            nextSpawnTime += intervalMillis;
        }
    }
}
