// Stand-in for the host's Minecraft attribute constants, not the host itself.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    /** max_health */
    public static final Attribute field_233818_a_ = new Attribute("generic.max_health", 20.0);
}
