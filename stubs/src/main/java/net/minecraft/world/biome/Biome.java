// Stand-in for the host's Minecraft biome, not the host itself: a registry name and a category.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;

public class Biome {
    public enum Category {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER
    }

    private final ResourceLocation registryName;
    private final Category category;

    public Biome(String registryName, Category category) {
        this.registryName = new ResourceLocation(registryName);
        this.category = category;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** getCategory */
    public Category func_201856_r() {
        return category;
    }
}
