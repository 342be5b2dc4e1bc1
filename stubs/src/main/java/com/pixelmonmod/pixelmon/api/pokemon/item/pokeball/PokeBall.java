// Stand-in for the host's Pixelmon ball type, not the host itself: one ball of a datapack, with its
// catch bonus and its logic.
package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PokeBall {
    private final String name;
    private final double catchBonus;
    private final BallLogic logic;
    private final Item item;

    /** id: namespace:name */
    public PokeBall(String id, double catchBonus, BallLogic logic) {
        this.name = id.substring(id.indexOf(':') + 1);
        this.catchBonus = catchBonus;
        this.logic = logic;
        this.item = new Item(id);
    }

    public String getName() {
        return name;
    }

    public double getCatchBonus() {
        return catchBonus;
    }

    public BallLogic getLogic() {
        return logic;
    }

    /** One ball item of this type. */
    public ItemStack getBallItem() {
        return new ItemStack(item);
    }
}
