// Stand-in for the host's Pixelmon trainer kind (model), not the host itself: its id, name and looks.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;

public class BaseTrainer {
    public final int id;
    public final String name;
    public final List<String> textures;

    public BaseTrainer(int id, String name, List<String> textures) {
        this.id = id;
        this.name = name;
        this.textures = textures;
    }
}
