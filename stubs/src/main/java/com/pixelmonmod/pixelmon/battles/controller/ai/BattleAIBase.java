// Stand-in for the host's Pixelmon battle AI, not the host itself: how one side picks its moves.
package com.pixelmonmod.pixelmon.battles.controller.ai;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;

public abstract class BattleAIBase {
    /** The AI of that side; the stand-in plays no battles out, so it picks nothing. */
    protected BattleAIBase(BattleParticipant participant) {
    }
}
