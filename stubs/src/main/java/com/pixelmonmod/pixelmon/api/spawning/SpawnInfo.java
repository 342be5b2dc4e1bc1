// Stand-in for the host's Pixelmon spawn entry, not the host itself: something a spawner can
// spawn, with its rarity.
package com.pixelmonmod.pixelmon.api.spawning;

public class SpawnInfo {
    public float rarity;

    public SpawnInfo(float rarity) {
        this.rarity = rarity;
    }
}
