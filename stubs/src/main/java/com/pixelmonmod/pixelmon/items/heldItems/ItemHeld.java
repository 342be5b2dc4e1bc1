// Stand-in for the host's Pixelmon held item, not the host itself: an item that works when a
// Pokemon holds it.
package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

public class ItemHeld extends Item {
    /** What a Pokemon holds when it holds nothing that works when held. */
    public static final ItemHeld NO_ITEM = new ItemHeld("pixelmon:air");

    public ItemHeld(String registryName) {
        super(registryName);
    }

    /** The translation key, as a server without the client's language files gives it. */
    public String getLocalizedName() {
        return func_77658_a();
    }
}
