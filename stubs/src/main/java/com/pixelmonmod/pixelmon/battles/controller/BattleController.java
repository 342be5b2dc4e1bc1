// Stand-in for the host's Pixelmon battle, not the host itself: its two sides and the turn count.
// The stand-in does not play battles out; endBattle ends one.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import java.util.List;

public class BattleController {
    public final List<BattleParticipant> participants;
    /** Turns done, from 0. */
    public int battleTurn;

    public BattleController(BattleParticipant one, BattleParticipant two) {
        this.participants = List.of(one, two);
    }

    /** The battle ends: it leaves the registry and its Pokemon are out of battle. */
    public void endBattle() {
        BattleRegistry.deRegisterBattle(this);
    }
}
