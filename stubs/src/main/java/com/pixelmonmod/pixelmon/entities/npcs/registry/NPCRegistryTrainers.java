// Stand-in for the host's Pixelmon trainer kinds, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class NPCRegistryTrainers {
    private final List<BaseTrainer> trainers = List.of(
            new BaseTrainer("Youngster", List.of("youngster.png")),
            new BaseTrainer("Lass", List.of("lass.png")),
            new BaseTrainer("Hiker", List.of("hiker.png")));

    /** A trainer kind that has data to build a trainer from. */
    public BaseTrainer getRandomBaseWithData() {
        return trainers.get(ThreadLocalRandom.current().nextInt(trainers.size()));
    }
}
