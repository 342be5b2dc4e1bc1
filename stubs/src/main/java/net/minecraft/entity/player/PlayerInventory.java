// Stand-in for the host's Minecraft player inventory, not the host itself. Slots 0-35 are the main
// inventory (0-8 the hotbar), 36-39 armour, 40 the off hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    /** armorInventory */
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    /** offHandInventory */
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** currentItem: the selected hotbar slot */
    public int field_70461_c;

    /** getSizeInventory */
    public int func_70302_i_() {
        return 41;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int index) {
        if (index < 36) {
            return field_70462_a.get(index);
        }
        return index < 40 ? field_70460_b.get(index - 36) : field_184439_c.get(0);
    }

    /** setInventorySlotContents */
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 36) {
            field_70462_a.set(index, stack);
        } else if (index < 40) {
            field_70460_b.set(index - 36, stack);
        } else {
            field_184439_c.set(0, stack);
        }
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    /**
     * addItemStackToInventory: fills stacks of the same item and tag first, then the first empty
     * main slot; what does not fit stays in the given stack. True when all of it went in.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (int i = 0; i < 36 && stack.func_190916_E() > 0; i++) {
            ItemStack slot = field_70462_a.get(i);
            // Every item stacks to 64 in this stub, while Minecraft uses each item's own maximum
            // stack size.
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()
                    && java.util.Objects.equals(slot.func_77978_p(), stack.func_77978_p()) && slot.func_190916_E() < 64) {
                int moved = Math.min(64 - slot.func_190916_E(), stack.func_190916_E());
                slot.func_190920_e(slot.func_190916_E() + moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < 36 && stack.func_190916_E() > 0; i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        return stack.func_190916_E() <= 0;
    }

}
