// Stand-in for the host's Minecraft item constants, not the host itself.
package net.minecraft.item;

public class Items {
    /** air */
    public static final Item field_190931_a = new Item("minecraft:air");
}
