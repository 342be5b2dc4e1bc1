// Stand-in for the host's Pixelmon item constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;
import com.pixelmonmod.pixelmon.items.heldItems.ItemHeld;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.item.ItemStack;

public class PixelmonItems {
    public static final Item trainer_editor = new Item("pixelmon:trainer_editor");
    public static final Item rare_candy = new Item("pixelmon:rare_candy");

    public static final Item card_key_orange = new Item("pixelmon:card_key_orange");
    public static final Item basement_key_silver = new Item("pixelmon:basement_key_silver");
    public static final Item moon_flute = new Item("pixelmon:moon_flute");
    public static final Item sun_flute = new Item("pixelmon:sun_flute");
    public static final Item poke_flute = new Item("pixelmon:poke_flute");
    public static final Item holo_caster = new Item("pixelmon:holo_caster");
    public static final Item devon_scuba_gear = new Item("pixelmon:devon_scuba_gear");
    public static final Item berry_pot = new Item("pixelmon:berry_pot");
    public static final Item coin_case = new Item("pixelmon:coin_case");
    public static final Item pokeblock_case = new Item("pixelmon:pokeblock_case");
    public static final Item super_rod = new Item("pixelmon:super_rod");
    public static final Item rainbow_pass = new Item("pixelmon:rainbow_pass");
    public static final Item old_running_boots = new Item("pixelmon:old_running_boots", 100);
    public static final Item honey = new Item("pixelmon:honey");
    public static final Item wishing_piece = new Item("pixelmon:wishing_piece");
    public static final Item nugget = new Item("pixelmon:nugget");
    public static final Item big_nugget = new Item("pixelmon:big_nugget");
    public static final Item pearl = new Item("pixelmon:pearl");
    public static final Item relic_gold = new Item("pixelmon:relic_gold");
    public static final Item gold_hourglass = new Item("pixelmon:gold_hourglass");
    public static final Item silver_hourglass = new Item("pixelmon:silver_hourglass");
    public static final Item sweet_heart = new Item("pixelmon:sweet_heart");
    public static final ItemHeld sacredash = new ItemHeld("pixelmon:sacred_ash");
    public static final ItemHeld macho_brace = new ItemHeld("pixelmon:macho_brace");
    private static final List<Item> FOSSILS = List.of(new Item("pixelmon:helix_fossil"), new Item("pixelmon:dome_fossil"), new Item("pixelmon:old_amber"),
            new Item("pixelmon:root_fossil"), new Item("pixelmon:claw_fossil"), new Item("pixelmon:skull_fossil"), new Item("pixelmon:armor_fossil"));

    /** One random fossil. */
    public static ItemStack getRandomFossil() {
        return new ItemStack(FOSSILS.get(ThreadLocalRandom.current().nextInt(FOSSILS.size())));
    }
}
