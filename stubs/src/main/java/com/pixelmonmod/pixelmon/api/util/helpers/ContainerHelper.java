// Stand-in for the host's Pixelmon container helper, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ContainerHelper {
    /** Every slot's stack, empty ones included. */
    public static List<ItemStack> getAllItems(IInventory inventory) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            items.add(inventory.func_70301_a(i));
        }
        return items;
    }
}
