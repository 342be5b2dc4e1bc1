// Stand-in for the host's Pixelmon battle, not the host itself: who takes part. The battle itself
// (turns, moves, AI) is not simulated.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import java.util.List;

public class BattleController {
    public final List<BattleParticipant> participants;

    public BattleController(BattleParticipant... participants) {
        this.participants = List.of(participants);
    }

    /** Ends the battle: its Pokemon entities are free again and it is no longer listed. */
    public void endBattle() {
        for (BattleParticipant participant : participants) {
            for (PixelmonWrapper w : participant.allPokemon) {
                if (w.entity != null && w.entity.battleController == this) {
                    w.entity.battleController = null;
                }
            }
        }
        BattleRegistry.deRegisterBattle(this);
    }
}
