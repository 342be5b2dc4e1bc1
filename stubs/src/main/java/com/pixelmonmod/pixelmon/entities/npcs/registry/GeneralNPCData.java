// Stand-in for the host's Pixelmon NPC kind, not the host itself: its textures.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class GeneralNPCData {
    private final List<String> textures;

    public GeneralNPCData(List<String> textures) {
        this.textures = textures;
    }

    public String getRandomTexture() {
        return textures.get(ThreadLocalRandom.current().nextInt(textures.size()));
    }
}
