// Stand-in for the host's Minecraft attribute constants, not the host itself.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute field_233818_a_ = new Attribute("generic.max_health", 20);
    /** ARMOR */
    public static final Attribute field_233826_i_ = new Attribute("generic.armor", 0);
    /** ARMOR_TOUGHNESS */
    public static final Attribute field_233827_j_ = new Attribute("generic.armor_toughness", 0);
}
