// Stand-in for the host's Pixelmon item, not the host itself.
package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

public class PixelmonItem extends Item {
    public PixelmonItem(String registryName) {
        super(registryName);
    }
}
