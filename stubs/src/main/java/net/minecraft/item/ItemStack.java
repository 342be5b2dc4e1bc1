// Stand-in for the host's Minecraft item stack, not the host itself.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.enchantment.Enchantment;
import java.util.function.Consumer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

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

    /** The parts of the tooltip an item can hide; each is one bit of the HideFlags tag. */
    public enum TooltipDisplayFlags {
        ENCHANTMENTS, MODIFIERS, UNBREAKABLE, CAN_DESTROY, CAN_PLACE, ADDITIONAL, DYE;

        int mask() {
            return 1 << ordinal();
        }
    }

    /** hasTag */
    public boolean func_77942_o() {
        return tag != null;
    }

    /** getOrCreateTag: the empty stack hands out a throwaway tag */
    public CompoundNBT func_196082_o() {
        if (this == field_190927_a) {
            return new CompoundNBT();
        }
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    /** getOrCreateChildTag: the compound of that name in the tag, made when missing */
    public CompoundNBT func_190925_c(String key) {
        CompoundNBT t = func_196082_o();
        if (!(t.func_74781_a(key) instanceof CompoundNBT)) {
            t.func_218657_a(key, new CompoundNBT());
        }
        return t.func_74775_l(key);
    }

    /** setDisplayName: the plain text under display.Name */
    public ItemStack func_200302_a(ITextComponent name) {
        // Minecraft stores the name as JSON text, but this stub stores the plain string, and
        // getDisplayName reads it back as is.
        func_190925_c("display").func_74778_a("Name", name.getString());
        return this;
    }

    /** getEnchantmentTagList: the Enchantments list, empty when there is none */
    public ListNBT func_77986_q() {
        return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10);
    }

    /** addEnchantment: appends {lvl:Ns,id:"namespace:path"} to the Enchantments list */
    public void func_77966_a(Enchantment enchantment, int level) {
        CompoundNBT t = func_196082_o();
        if (!(t.func_74781_a("Enchantments") instanceof ListNBT)) {
            t.func_218657_a("Enchantments", new ListNBT());
        }
        CompoundNBT entry = new CompoundNBT();
        entry.func_74777_a("lvl", (short) level);
        entry.func_74778_a("id", enchantment.getRegistryName().toString());
        ((ListNBT) t.func_74781_a("Enchantments")).add(entry);
    }

    /** isItemEnchanted */
    public boolean func_77948_v() {
        return !func_77986_q().isEmpty();
    }

    /** hideTooltipPart: sets its bit in HideFlags */
    public void func_242395_a(TooltipDisplayFlags part) {
        CompoundNBT t = func_196082_o();
        t.func_74768_a("HideFlags", t.func_74762_e("HideFlags") | part.mask());
    }

    /** setDamage */
    public void func_196085_b(int damage) {
        func_196082_o().func_74768_a("Damage", Math.max(0, damage));
    }

    /** setRepairCost */
    public void func_82841_c(int cost) {
        func_196082_o().func_74768_a("RepairCost", cost);
    }

    /** Forge's stack view of this object: the stack itself. */
    public ItemStack getStack() {
        return this;
    }

    /** getChildTag: null when missing */
    public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.func_74781_a(key) instanceof CompoundNBT c ? c : null;
    }

    /** removeChildTag */
    public void func_196083_e(String key) {
        if (tag != null) {
            tag.func_82580_o(key);
        }
    }

    /** hasDisplayName */
    public boolean func_82837_s() {
        CompoundNBT display = func_179543_a("display");
        return display != null && display.func_74764_b("Name");
    }

    /**
     * damageItem: adds to the Damage tag of a damageable item; when it reaches the item's max
     * damage, onBroken runs and one item of the stack is used up. Creative players do no wear.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, this stub ignores the Unbreakable tag and the Unbreaking enchantment,
        // so every call wears the item.
        if (func_190926_b() || item.func_77612_l() <= 0 || entity instanceof PlayerEntity p && p.func_184812_l_()) {
            return;
        }
        int damage = func_196082_o().func_74762_e("Damage") + amount;
        if (damage >= item.func_77612_l()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
        func_196085_b(damage);
    }
}
