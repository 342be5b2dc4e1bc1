// Stand-in for the host's Pixelmon badge item, not the host itself.
package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

public class BadgeItem extends Item {
    public BadgeItem(String registryName) {
        super(registryName);
    }
}
