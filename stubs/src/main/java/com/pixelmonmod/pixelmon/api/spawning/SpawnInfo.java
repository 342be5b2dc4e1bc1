// Stand-in for the host's Pixelmon spawn entry, not the host itself: something a spawn set can
// spawn, with its rarity (weight).
package com.pixelmonmod.pixelmon.api.spawning;

public class SpawnInfo {
    public float rarity;

    public SpawnInfo(float rarity) {
        this.rarity = rarity;
    }
}
