// Stand-in for the host's Minecraft enchantment constants, not the host itself. Ids the mods
// compare with are named as the mods write them; the rest after their constant.
package net.minecraft.enchantment;

public class Enchantments {
    /**
     * Unlike Minecraft, these ids from here on are not the enchantments' real registry names.
     */
    public static final Enchantment field_190941_k = new Enchantment("minecraft:binding_curse");
    public static final Enchantment field_185308_t = new Enchantment("minecraft:fortune");
    public static final Enchantment field_185309_u = new Enchantment("minecraft:power");
    public static final Enchantment field_185296_A = new Enchantment("minecraft:mending");
    public static final Enchantment field_180310_c = new Enchantment("minecraft:protection");
    public static final Enchantment field_92091_k = new Enchantment("minecraft:enchantment_92091_k");
    public static final Enchantment field_234847_l_ = new Enchantment("minecraft:enchantment_234847_l");
    public static final Enchantment field_180309_e = new Enchantment("minecraft:enchantment_180309_e");
    public static final Enchantment field_185307_s = new Enchantment("minecraft:enchantment_185307_s");
    public static final Enchantment field_151370_z = new Enchantment("minecraft:enchantment_151370_z");
    public static final Enchantment field_185312_x = new Enchantment("minecraft:enchantment_185312_x");
    public static final Enchantment field_180313_o = new Enchantment("minecraft:enchantment_180313_o");
}
