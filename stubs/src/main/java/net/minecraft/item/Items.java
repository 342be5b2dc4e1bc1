// Stand-in for the host's Minecraft item constants, not the host itself.
package net.minecraft.item;

public class Items {
    /** air */
    public static final Item field_190931_a = new Item("minecraft:air");

    /** the off-hand item that lets a creative thrower force the seasonal balls' roll (known here only by its field name) */
    public static final Item field_221747_dJ = new Item("minecraft:field_221747_dj");
}
