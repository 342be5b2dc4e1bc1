// Stand-in for the host's Minecraft item stack, not the host itself.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item == null ? Items.field_190931_a : item;
        this.count = count;
    }

    /** getItem: air for an empty stack */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.field_190931_a || count <= 0;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** getTag: null when the stack has none */
    public CompoundNBT func_77978_p() {
        return tag;
    }

    /** copy */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    /** getDisplayName: the custom name, else the item's name */
    public ITextComponent func_200301_q() {
        if (tag != null && tag.func_74775_l("display").func_74764_b("Name")) {
            return new StringTextComponent(tag.func_74775_l("display").func_74779_i("Name"));
        }
        return new StringTextComponent(item.getDefaultName());
    }

    /** getTextComponent: the display name in brackets, as chat shows an item */
    public ITextComponent func_151000_E() {
        return new StringTextComponent("[" + func_200301_q().getString() + "]");
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }

    /** getEnchantmentTagList: the tag's "Enchantments", empty when none */
    public ListNBT func_77986_q() {
        return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10);
    }
}
