// Stand-in for the host's Minecraft biome, not the host itself: its name, category and what falls there.
package net.minecraft.world.biome;

public class Biome {
    public enum RainType { NONE, RAIN, SNOW }

    public enum Category {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER
    }

    private final String name;
    private final RainType precipitation;
    private final Category category;

    public Biome(String name, RainType precipitation) {
        this(name, precipitation, Category.NONE);
    }

    public Biome(String name, RainType precipitation, Category category) {
        this.name = name;
        this.precipitation = precipitation;
        this.category = category;
    }

    /** getPrecipitation */
    public RainType func_201851_b() {
        return precipitation;
    }

    /** getCategory */
    public Category func_201856_r() {
        return category;
    }

    @Override
    public String toString() {
        return name;
    }
}
