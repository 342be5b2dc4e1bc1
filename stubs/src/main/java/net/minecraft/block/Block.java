// Stand-in for the host's Minecraft block, not the host itself: a block known by its registry
// name, with one state and the item it drops as.
package net.minecraft.block;

import net.minecraft.item.Item;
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

    /** asItem: the item of the same name */
    public Item func_199767_j() {
        Item item = Item.byName(registryName.toString());
        return item.getRegistryName().equals(registryName.toString()) ? item : new Item(registryName.toString());
    }

    @Override
    public String toString() {
        return "Block{" + registryName + "}";
    }
}
