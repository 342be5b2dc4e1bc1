// Stand-in for the host's Pixelmon type gem, not the host itself.
package com.pixelmonmod.pixelmon.items.heldItems;

public class GemsItem extends ItemHeld {
    public GemsItem(String registryName) {
        super(registryName);
    }
}
