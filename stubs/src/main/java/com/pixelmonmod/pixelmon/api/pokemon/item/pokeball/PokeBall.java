// Stand-in for the host's Pixelmon ball type, not the host itself: its name, catch bonus and item.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PokeBall {
    private final String name;
    private final double catchBonus;
    private final Item item;

    public PokeBall(String name, double catchBonus) {
        this.name = name;
        this.catchBonus = catchBonus;
        this.item = new Item("pixelmon:" + name);
    }

    public String getName() {
        return name;
    }

    /** The translation key, as a server without the client's language files gives it. */
    public String getLocalizedName() {
        return "item.pixelmon." + name;
    }

    public double getCatchBonus() {
        return catchBonus;
    }

    /** getBallItem: one ball */
    public ItemStack getBallItem() {
        return new ItemStack(item);
    }
}
