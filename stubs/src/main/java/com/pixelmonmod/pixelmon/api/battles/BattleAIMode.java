// Stand-in for the host's Pixelmon battle AI modes, not the host itself.
package com.pixelmonmod.pixelmon.api.battles;

public enum BattleAIMode {
    DEFAULT, ADVANCED, TACTICAL
}
