// Stand-in for the host's Pixelmon item constants, not the host itself.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;
import com.pixelmonmod.pixelmon.items.MemoryItem;
import com.pixelmonmod.pixelmon.items.PixelmonItem;
import com.pixelmonmod.pixelmon.items.heldItems.ItemHeld;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.item.ItemStack;
import com.pixelmonmod.pixelmon.items.heldItems.GemsItem;

public class PixelmonItems {
    public static final Item trainer_editor = new Item("pixelmon:trainer_editor");
    public static final PixelmonItem rare_candy = new PixelmonItem("pixelmon:rare_candy");
    public static final PixelmonItem xs_exp_candy = new PixelmonItem("pixelmon:xs_exp_candy");
    public static final PixelmonItem s_exp_candy = new PixelmonItem("pixelmon:s_exp_candy");

    public static final Item bug_memory = new MemoryItem("pixelmon:bug_memory");
    public static final Item dark_memory = new MemoryItem("pixelmon:dark_memory");
    public static final Item dragon_memory = new MemoryItem("pixelmon:dragon_memory");
    public static final Item fairy_memory = new MemoryItem("pixelmon:fairy_memory");
    public static final Item electric_memory = new MemoryItem("pixelmon:electric_memory");
    public static final Item fighting_memory = new MemoryItem("pixelmon:fighting_memory");
    public static final Item fire_memory = new MemoryItem("pixelmon:fire_memory");
    public static final Item flying_memory = new MemoryItem("pixelmon:flying_memory");
    public static final Item ghost_memory = new MemoryItem("pixelmon:ghost_memory");
    public static final Item grass_memory = new MemoryItem("pixelmon:grass_memory");
    public static final Item ground_memory = new MemoryItem("pixelmon:ground_memory");
    public static final Item ice_memory = new MemoryItem("pixelmon:ice_memory");
    public static final Item psychic_memory = new MemoryItem("pixelmon:psychic_memory");
    public static final Item poison_memory = new MemoryItem("pixelmon:poison_memory");
    public static final Item rock_memory = new MemoryItem("pixelmon:rock_memory");
    public static final Item steel_memory = new MemoryItem("pixelmon:steel_memory");
    public static final Item water_memory = new MemoryItem("pixelmon:water_memory");
    public static final Item aloraichium_z = new Item("pixelmon:aloraichium_z");
    public static final Item pixelmon_sprite = new Item("pixelmon:pixelmon_sprite");
    public static final Item shalour_sable = new Item("pixelmon:shalour_sable");
    public static final Item iron_hammer = new Item("pixelmon:iron_hammer");
    public static final Item discount_coupon = new Item("pixelmon:discount_coupon");
    public static final Item linking_cord = new Item("pixelmon:linking_cord");
    public static final Item pp_up = new Item("pixelmon:pp_up");
    public static final PixelmonItem xl_exp_candy = new PixelmonItem("pixelmon:xl_exp_candy");
    public static final PixelmonItem l_exp_candy = new PixelmonItem("pixelmon:l_exp_candy");
    public static final PixelmonItem m_exp_candy = new PixelmonItem("pixelmon:m_exp_candy");
    public static final Item poke_ball = new Item("pixelmon:poke_ball");
    public static final Item poketch_r = new Item("pixelmon:poketch_r");
    public static final Item gold_tactics_symbol = new Item("pixelmon:gold_tactics_symbol");
    public static final Item silver_tactics_symbol = new Item("pixelmon:silver_tactics_symbol");
    public static final Item new_running_boots = new Item("pixelmon:new_running_boots");
    public static final Item super_rod = new Item("pixelmon:super_rod");
    public static final Item coin_case = new Item("pixelmon:coin_case");
    public static final Item devon_scuba_gear = new Item("pixelmon:devon_scuba_gear");
    public static final Item basement_key_silver = new Item("pixelmon:basement_key_silver");
    public static final Item card_key_orange = new Item("pixelmon:card_key_orange");
    public static final Item holo_caster = new Item("pixelmon:holo_caster");
    public static final Item poke_flute = new Item("pixelmon:poke_flute");
    public static final Item sun_flute = new Item("pixelmon:sun_flute");
    public static final Item berry_pot = new Item("pixelmon:berry_pot");
    public static final Item moon_flute = new Item("pixelmon:moon_flute");
    public static final Item leftovers = new Item("pixelmon:leftovers");
    public static final Item pokeblock_case = new Item("pixelmon:pokeblock_case");
    public static final Item rainbow_pass = new Item("pixelmon:rainbow_pass");
    public static final Item old_running_boots = new Item("pixelmon:old_running_boots", 100);
    /** Looked up by name ("pixelmon:honey"). */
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

    public static final GemsItem water_gem = new GemsItem("pixelmon:water_gem");
}
