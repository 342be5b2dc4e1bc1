// Stand-in for the host's Pixelmon battle, not the host itself: its sides and the turn count while
// it runs.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.List;

public class BattleController {
    public final List<BattleParticipant> participants;
    /** Turns done, from 0. */
    public int battleTurn;

    public BattleController(BattleParticipant... participants) {
        this.participants = List.of(participants);
    }

    /** The battle ends: it leaves the registry and its Pokemon are out of battle. */
    public void endBattle() {
        BattleRegistry.deRegisterBattle(this);
        for (BattleParticipant p : participants) {
            if (p.getEntity() instanceof PixelmonEntity pixelmon && pixelmon.battleController == this) {
                pixelmon.battleController = null;
            }
        }
    }
}
