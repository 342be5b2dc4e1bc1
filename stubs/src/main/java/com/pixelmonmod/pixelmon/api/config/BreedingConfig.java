// Stand-in for the host's Pixelmon breeding settings, not the host itself.
package com.pixelmonmod.pixelmon.api.config;

public class BreedingConfig {
    private final int stepsPerEggCycle = 256;

    public int getStepsPerEggCycle() {
        return stepsPerEggCycle;
    }
}
