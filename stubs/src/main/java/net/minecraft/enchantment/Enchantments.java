// Stand-in for the host's Minecraft enchantment constants, not the host itself.
package net.minecraft.enchantment;

public class Enchantments {
    /** binding curse */
    public static final Enchantment field_190941_k = new Enchantment("minecraft:binding_curse");
}
