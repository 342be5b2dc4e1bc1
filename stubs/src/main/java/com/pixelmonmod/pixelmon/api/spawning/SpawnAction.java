// Stand-in for the host's Pixelmon spawn action, not the host itself: one spawn at a location,
// whose entity is made when first asked for.
package com.pixelmonmod.pixelmon.api.spawning;

import net.minecraft.entity.Entity;

public abstract class SpawnAction<T extends Entity> {
    public final SpawnLocation spawnLocation;
    protected T entity;

    protected SpawnAction(SpawnLocation spawnLocation) {
        this.spawnLocation = spawnLocation;
    }

    protected abstract T createEntity();

    public T getOrCreateEntity() {
        if (entity == null) {
            entity = createEntity();
        }
        return entity;
    }
}
