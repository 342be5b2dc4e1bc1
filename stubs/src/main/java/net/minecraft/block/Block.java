// Stand-in for the host's Minecraft block, not the host itself: known by its registry name, with
// one state.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Block {
    private final ResourceLocation name;
    private final BlockState state = new BlockState(this);

    public Block(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    /** getDefaultState */
    public BlockState func_176223_P() {
        return state;
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }
}
