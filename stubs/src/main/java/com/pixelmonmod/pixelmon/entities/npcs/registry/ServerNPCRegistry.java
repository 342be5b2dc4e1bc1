// Stand-in for the host's Pixelmon NPC registry, not the host itself: the trainer kinds by id; the
// stand-in knows the one NPCs take a player skin with.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

import java.util.List;

public class ServerNPCRegistry {
    public static final Trainers trainers = new Trainers(List.of(new BaseTrainer(0, "Steve")));

    public static class Trainers {
        private final List<BaseTrainer> list;

        Trainers(List<BaseTrainer> list) {
            this.list = list;
        }

        /** The kind of that id, or null. */
        public BaseTrainer getById(int id) {
            return list.stream().filter(t -> t.id == id).findFirst().orElse(null);
        }
    }
}
