// Stand-in for the host's Pixelmon battle, not the host itself: its sides and the turn count.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import java.util.List;

public class BattleController {
    public final List<BattleParticipant> participants;
    /** Turns done, from 0. */
    public int battleTurn;

    public BattleController(BattleParticipant... participants) {
        this.participants = List.of(participants);
    }
}
