// Stand-in for the host's Pixelmon trainer kind (model), not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

public class BaseTrainer {
    public final int id;
    public final String name;

    public BaseTrainer(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
