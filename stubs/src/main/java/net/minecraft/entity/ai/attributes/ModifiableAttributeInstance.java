// Stand-in for the host's Minecraft attribute value of one entity, not the host itself (no
// modifiers: the value is the base value).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.baseValue = attribute.func_111110_b();
    }

    /** setBaseValue */
    public void func_111128_a(double value) {
        baseValue = value;
    }

    /** getValue */
    public double func_111126_e() {
        return baseValue;
    }
}
