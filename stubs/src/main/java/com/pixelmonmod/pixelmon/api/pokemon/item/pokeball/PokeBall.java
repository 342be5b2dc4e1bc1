// Stand-in for the host's Pixelmon ball type, not the host itself: known by its name
// ("poke_ball"); its items are the ball and its lid.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class PokeBall {
    private final String name;

    public PokeBall(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The ball as an item: a poke_ball whose PokeBallID names this ball. */
    public ItemStack getBallItem() {
        ItemStack stack = new ItemStack(PixelmonItems.poke_ball);
        stack.func_196082_o().func_74778_a("PokeBallID", name);
        return stack;
    }

    /** That many lids of this ball ("pixelmon:great_lid"). */
    public ItemStack getLidItem(int count) {
        String lid = "pixelmon:" + name.replace("_ball", "_lid");
        Item item = Item.byName(lid);
        return new ItemStack(item == Items.field_190931_a ? new Item(lid) : item, count);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PokeBall b && b.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
