// Stand-in for the host's Minecraft block, not the host itself: known by its registry name, with
// one state.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Block {
    private final ResourceLocation registryName;
    private final BlockState defaultState = new BlockState(this);

    public Block(String registryName) {
        this.registryName = new ResourceLocation(registryName);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** getDefaultState */
    public BlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Block{" + registryName + "}";
    }
}
