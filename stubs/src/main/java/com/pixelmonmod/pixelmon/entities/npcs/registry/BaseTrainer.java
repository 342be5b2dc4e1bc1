// Stand-in for the host's Pixelmon trainer kind, not the host itself: its name and looks.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;

public class BaseTrainer {
    public final String name;
    public final List<String> textures;

    public BaseTrainer(String name, List<String> textures) {
        this.name = name;
        this.textures = textures;
    }
}
