// Stand-in for the host's Pixelmon item constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;

public class PixelmonItems {
    public static final Item trainer_editor = new Item("pixelmon:trainer_editor");
    public static final Item rare_candy = new Item("pixelmon:rare_candy");

    public static final Item leftovers = new Item("pixelmon:leftovers");
}
