// Stand-in for the host's Pixelmon move category, not the host itself.
package com.pixelmonmod.pixelmon.api.battles;

public enum AttackCategory {
    PHYSICAL, SPECIAL, STATUS
}
