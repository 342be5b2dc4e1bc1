// Stand-in for the host's Minecraft shulker box contents, not the host itself: 27 slots.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ShulkerBoxTileEntity extends TileEntity implements IInventory {
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return items.get(index);
    }

    /** setInventorySlotContents */
    public void func_70299_a(int index, ItemStack stack) {
        // Unlike Minecraft, the count is not cut to the stack limit and the box is not marked
        // dirty.
        items.set(index, stack);
    }
}
