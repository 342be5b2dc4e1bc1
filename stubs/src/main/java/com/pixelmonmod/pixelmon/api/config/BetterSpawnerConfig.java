// Stand-in for the host's Pixelmon spawner settings, not the host itself: the biome categories
// that spawn sets name, each standing for biomes of one Minecraft category.
package com.pixelmonmod.pixelmon.api.config;

import java.util.Map;
import net.minecraft.world.biome.Biome;

public class BetterSpawnerConfig {
    private static final Map<String, Biome.Category> CATEGORIES = Map.ofEntries(
            Map.entry("taigas", Biome.Category.TAIGA), Map.entry("beaches", Biome.Category.BEACH),
            Map.entry("plains", Biome.Category.PLAINS), Map.entry("oceanic", Biome.Category.OCEAN),
            Map.entry("end", Biome.Category.THEEND), Map.entry("mushroom", Biome.Category.MUSHROOM),
            Map.entry("arid", Biome.Category.DESERT), Map.entry("savannas", Biome.Category.SAVANNA),
            Map.entry("mesas", Biome.Category.MESA), Map.entry("hellish", Biome.Category.NETHER),
            Map.entry("swamps", Biome.Category.SWAMP), Map.entry("lakes", Biome.Category.RIVER),
            Map.entry("jungles", Biome.Category.JUNGLE), Map.entry("forests", Biome.Category.FOREST),
            Map.entry("mountainous", Biome.Category.EXTREME_HILLS), Map.entry("freezing", Biome.Category.ICY));

    /** Whether the biome belongs to the named category; unknown names hold no biome. */
    public static boolean inBiomeCategory(String category, Biome biome) {
        return CATEGORIES.get(category) == biome.func_201856_r();
    }
}
