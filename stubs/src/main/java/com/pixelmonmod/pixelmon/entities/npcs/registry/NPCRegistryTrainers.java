// Stand-in for the host's Pixelmon trainer kinds, not the host itself: Steve (id 0, whose NPCs wear a
// player's skin) and three kinds with their own looks.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class NPCRegistryTrainers {
    private final List<BaseTrainer> trainers = List.of(
            new BaseTrainer(0, "Steve", List.of()),
            new BaseTrainer(1, "Youngster", List.of("youngster.png")),
            new BaseTrainer(2, "Lass", List.of("lass.png")),
            new BaseTrainer(3, "Hiker", List.of("hiker.png")));

    /** The kind of that id, or null. */
    public BaseTrainer getById(int id) {
        return trainers.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    /** A trainer kind that has data (looks) to build a trainer from. */
    public BaseTrainer getRandomBaseWithData() {
        List<BaseTrainer> withData = trainers.stream().filter(t -> !t.textures.isEmpty()).toList();
        return withData.get(ThreadLocalRandom.current().nextInt(withData.size()));
    }
}
