// Stand-in for the host's Minecraft item constants, not the host itself.
package net.minecraft.item;

public class Items {
    /** air */
    public static final Item field_190931_a = new Item("minecraft:air");

    /** wooden pickaxe */
    public static final Item field_151039_o = new PickaxeItem("minecraft:wooden_pickaxe");
    /** clock */
    public static final Item field_151113_aN = new Item("minecraft:clock");
}
