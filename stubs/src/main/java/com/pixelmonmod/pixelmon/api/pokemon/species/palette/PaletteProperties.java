// Stand-in for the host's Pixelmon palette (skin), not the host itself: "none" is the plain look,
// "shiny" the shiny one, other names are skins.
package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

import net.minecraft.util.ResourceLocation;

public class PaletteProperties {
    private final String name;
    private final ResourceLocation texture;

    public PaletteProperties(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public String getName() {
        return name;
    }

    public String getLocalizedName() {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public boolean is(String name) {
        return this.name.equalsIgnoreCase(name);
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    public String toString() {
        return name;
    }
}
