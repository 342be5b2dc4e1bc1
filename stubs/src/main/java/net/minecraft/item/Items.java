// Stand-in for the host's Minecraft item constants, not the host itself.
package net.minecraft.item;

public class Items {
    /** air */
    public static final Item field_190931_a = new Item("minecraft:air");

    /** iron_ingot */
    public static final Item field_151042_j = new Item("minecraft:iron_ingot");
    /** gold_ingot */
    public static final Item field_151043_k = new Item("minecraft:gold_ingot");
    /** coal */
    public static final Item field_151044_h = new Item("minecraft:coal");
    /** diamond */
    public static final Item field_151045_i = new Item("minecraft:diamond");
    /** potion */
    public static final Item field_151068_bn = new Item("minecraft:potion");
    /** enchanted_book */
    public static final Item field_151134_bR = new Item("minecraft:enchanted_book");
    /** golden_carrot */
    public static final Item field_151150_bK = new Item("minecraft:golden_carrot");
    /** golden_apple */
    public static final Item field_151153_ao = new Item("minecraft:golden_apple");
    /** emerald */
    public static final Item field_151166_bC = new Item("minecraft:emerald");
}
