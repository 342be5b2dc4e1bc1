// Stand-in for the host's Pixelmon NPC kind, not the host itself: its id and textures.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class GeneralNPCData {
    public final String id;
    private final List<String> textures;

    public GeneralNPCData(String id, List<String> textures) {
        this.id = id;
        this.textures = textures;
    }

    public String getRandomTexture() {
        return textures.get(ThreadLocalRandom.current().nextInt(textures.size()));
    }
}
