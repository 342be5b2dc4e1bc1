// Stand-in for the host's Minecraft biome, not the host itself: its name and what falls there.
package net.minecraft.world.biome;

public class Biome {
    public enum RainType { NONE, RAIN, SNOW }

    private final String name;
    private final RainType precipitation;

    public Biome(String name, RainType precipitation) {
        this.name = name;
        this.precipitation = precipitation;
    }

    /** getPrecipitation */
    public RainType func_201851_b() {
        return precipitation;
    }

    @Override
    public String toString() {
        return name;
    }
}
