// Stand-in for the host's Minecraft entity attribute, not the host itself: a name and a default.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String name;
    private final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** getDefaultValue */
    public double func_111110_b() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
