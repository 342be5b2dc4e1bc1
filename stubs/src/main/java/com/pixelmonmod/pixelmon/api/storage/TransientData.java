// Stand-in for the host's Pixelmon per-party data that is not saved, not the host itself: the
// party's average level and the egg walking counters.
package com.pixelmonmod.pixelmon.api.storage;

public class TransientData {
    public int averageLevel;
    public int eggTick;
    public int lastEggX;
    public int lastEggZ;
}
