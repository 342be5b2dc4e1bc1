// Stand-in for the host's Minecraft enchantment constants, not the host itself.
package net.minecraft.enchantment;

public class Enchantments {
    /** thorns */
    public static final Enchantment field_92091_k = new Enchantment("minecraft:thorns");
    /** binding_curse */
    public static final Enchantment field_190941_k = new Enchantment("minecraft:binding_curse");
    /** knockback */
    public static final Enchantment field_180313_o = new Enchantment("minecraft:knockback");
}
