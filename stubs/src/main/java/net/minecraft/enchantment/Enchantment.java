// Stand-in for the host's Minecraft enchantment, not the host itself: known by its id.
package net.minecraft.enchantment;

public class Enchantment {
    private final String id;

    public Enchantment(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
