// Stand-in for the host's Pixelmon experience sources, not the host itself.
package com.pixelmonmod.pixelmon.api.enums;

public enum ExperienceGainType {
    BATTLE, RARE_CANDY, RARE_SODA, ULTRA_RARE_SODA, CURRY_CHARIZARD, CURRY_COPPERAJAH, CURRY_KOFFING, CURRY_MILCERY, CURRY_WOBBUFFET
}
