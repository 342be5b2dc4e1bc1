// Stand-in for the host's Minecraft block, not the host itself: known by its registry name.
package net.minecraft.block;

public class Block {
    private final String registryName;
    private final BlockState defaultState = new BlockState(this);

    public Block(String registryName) {
        this.registryName = registryName;
    }

    /** getDefaultState */
    public BlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public String toString() {
        return registryName;
    }
}
