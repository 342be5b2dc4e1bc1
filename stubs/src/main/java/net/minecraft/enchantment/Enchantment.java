// Stand-in for the host's Minecraft enchantment, not the host itself: known by its registry name.
package net.minecraft.enchantment;

public class Enchantment {
    private final String registryName;

    public Enchantment(String registryName) {
        this.registryName = registryName;
    }

    public String getRegistryName() {
        return registryName;
    }
}
