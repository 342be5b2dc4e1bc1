// Stand-in for the host's Pixelmon spawning coordinator, not the host itself: natural spawning on
// or off.
package com.pixelmonmod.pixelmon.api.spawning;

public class SpawnerCoordinator {
    private boolean active = true;

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean getActive() {
        return active;
    }
}
