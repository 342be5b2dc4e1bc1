// Stand-in for the host's Pixelmon ball type, not the host itself: known by its name
// ("poke_ball"), with its catch bonus and its logic; its items are the ball and its lid.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class PokeBall {
    /** The logic of a ball that names none: its bonus is its catch bonus. */
    private static final BallLogic PLAIN = (type, entity, thrower, pokemon, mode) -> type.getCatchBonus();
    private final String name;
    private final double catchBonus;
    private final BallLogic logic;

    /** One of the host's own balls: catch bonus 1, no logic of its own. */
    public PokeBall(String name) {
        this(name, 1, PLAIN);
    }

    /** id: [namespace:]name */
    public PokeBall(String id, double catchBonus, BallLogic logic) {
        this.name = id.substring(id.indexOf(':') + 1);
        this.catchBonus = catchBonus;
        this.logic = logic != null ? logic : PLAIN;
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

    public BallLogic getLogic() {
        return logic;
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
