// Stand-in for the host's Minecraft enchantment, not the host itself.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private final ResourceLocation name;

    public Enchantment(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }
}
