// Stand-in for the host's Pixelmon NPC encounter modes, not the host itself.
package com.pixelmonmod.pixelmon.enums;

public enum EnumEncounterMode {
    Once, OncePerPlayer, OncePerMCDay, OncePerDay, Unlimited
}
