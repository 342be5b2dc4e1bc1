// Stand-in for the host's Pixelmon spawn location kinds, not the host itself.
package com.pixelmonmod.pixelmon.entities;

public enum SpawnLocationType {
    LAND, WATER, AIR
}
