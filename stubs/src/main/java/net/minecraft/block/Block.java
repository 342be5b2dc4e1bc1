// Stand-in for the host's Minecraft block, not the host itself. A block is known by its registry
// name and has one state and the item of the same name.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Block {
    private final ResourceLocation name;
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this.name = new ResourceLocation(name);
        Item known = Item.byName(name);
        // Vanilla gives air when unmatched; this makes an item.
        this.item = known.getRegistryName().equals(this.name) ? known : new Item(name);
    }

    public ResourceLocation getRegistryName() {
        return name;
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
        return "Block{" + name + "}";
    }
}
