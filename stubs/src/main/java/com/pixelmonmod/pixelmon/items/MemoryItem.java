// Stand-in for the host's Pixelmon memory item, not the host itself.
package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

public class MemoryItem extends Item {
    public MemoryItem(String registryName) {
        super(registryName);
    }
}
