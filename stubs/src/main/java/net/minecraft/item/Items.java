// Stand-in for the host's Minecraft item constants, not the host itself.
package net.minecraft.item;

public class Items {
    /** air */
    public static final Item field_190931_a = new Item("minecraft:air");

    public static final Item field_151034_e = new Item("minecraft:apple");
    public static final Item field_151126_ay = new SnowballItem("minecraft:snowball");
    public static final Item field_151106_aX = new Item("minecraft:cookie");
    public static final Item field_151068_bn = new Item("minecraft:potion");
    public static final Item field_151027_R = new Item("minecraft:leather_chestplate", 80);
    public static final Item field_151113_aN = new Item("minecraft:clock");
    public static final Item field_196184_dx = new Item("minecraft:player_head");
    /** The fish the ice gym's Spheals are fed. */
    public static final Item field_196087_aX = new Item("minecraft:item_196087_ax");
    /** The fish of the combo fish item. */
    public static final Item field_196088_aY = new Item("minecraft:item_196088_ay");
    /** The item that lets the DJ trial accept any disc. */
    public static final Item field_196180_eI = new Item("minecraft:item_196180_ei");
    /** The tool of the dragon gym's torch puzzle. */
    public static final Item field_234737_dp_ = new Item("minecraft:item_234737_dp");
    /** The off-hand item that lets a creative thrower force the seasonal balls' roll. */
    public static final Item field_221747_dJ = new Item("minecraft:item_221747_dj");
    /** wooden pickaxe */
    public static final Item field_151039_o = new PickaxeItem("minecraft:wooden_pickaxe");
    public static final Item field_151042_j = new Item("minecraft:item_151042_j");
    public static final Item field_151043_k = new Item("minecraft:item_151043_k");
    public static final Item field_151044_h = new Item("minecraft:item_151044_h");
    public static final Item field_151045_i = new Item("minecraft:item_151045_i");
    public static final Item field_151134_bR = new Item("minecraft:item_151134_br");
    public static final Item field_151150_bK = new Item("minecraft:item_151150_bk");
    public static final Item field_151153_ao = new Item("minecraft:item_151153_ao");
    public static final Item field_151166_bC = new Item("minecraft:item_151166_bc");
}
