// Stand-in for the host's Pixelmon advanced battle AI, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.ai;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;

public class AdvancedAI extends BattleAIBase {
    public AdvancedAI(BattleParticipant participant) {
        super(participant);
    }
}
