// Stand-in for the host's Minecraft block, not the host itself. A block is known by its registry
// name and has one state and the item of the same name.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    private final String registryName;
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(String registryName) {
        this.registryName = registryName;
        Item known = Item.byName(registryName);
        this.item = known.getRegistryName().equals(registryName) ? known : new Item(registryName);
    }

    /** asItem */
    public Item func_199767_j() {
        return item;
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
