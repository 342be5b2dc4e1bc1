// Stand-in for the host's Pixelmon battle, not the host itself: its two sides while it runs.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BattleController {
    public final List<BattleParticipant> participants = new ArrayList<>();

    public BattleController(BattleParticipant[] teamOne, BattleParticipant[] teamTwo) {
        participants.addAll(Arrays.asList(teamOne));
        participants.addAll(Arrays.asList(teamTwo));
    }

    /** The battle ends: it leaves the registry. */
    public void endBattle() {
        BattleRegistry.deRegisterBattle(this);
    }
}
