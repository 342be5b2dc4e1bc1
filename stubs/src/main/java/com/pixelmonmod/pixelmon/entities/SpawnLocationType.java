// Stand-in for the host's Pixelmon spawn places, not the host itself.
package com.pixelmonmod.pixelmon.entities;

public enum SpawnLocationType {
    LAND, LAND_VILLAGER, AIR, WATER
}
