// Stand-in for the host's Pixelmon spawn location kind, not the host itself.
package com.pixelmonmod.pixelmon.entities;

public enum SpawnLocationType {
    LAND, LAND_VILLAGER, WATER
}
