/*
 * Makes Pixelmon healer blocks hard to break by hand. Any pickaxe except Items.field_151039_o
 * mines them at speed 7.0, and everything else at 0.5. When a pickaxe holder for whom
 * func_184812_l_ is false breaks one, the normal break is cancelled, the block is set to air and a
 * single healer item is handed to the player.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.blocks.machines.HealerBlock;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Healer {

    @SubscribeEvent
    public void healerhand(PlayerEvent.BreakSpeed event) {
        Item i = event.getPlayer().func_184614_ca().func_77973_b();
        if (event.getState().func_177230_c() instanceof HealerBlock) {
            if (i instanceof PickaxeItem && i != Items.field_151039_o) event.setNewSpeed(7.0f);
            else event.setNewSpeed(0.5F);
        }
    }

    @SubscribeEvent
    public void onMine(BlockEvent.BreakEvent event) {
        if (event.getPlayer().func_184614_ca().func_77973_b() instanceof PickaxeItem && !event.getPlayer().func_184812_l_()) {
            Block blocky = event.getWorld().func_180495_p(event.getPos()).func_177230_c();
            if (blocky instanceof HealerBlock) {
                // The drop item is taken from the event's block state, while the HealerBlock check
                // above reads the block at that position from the world.
                ItemStack drop = new ItemStack(event.getState().func_177230_c().func_199767_j());
                event.setCanceled(true);
                event.getWorld().func_180501_a(event.getPos(), Blocks.field_150350_a.func_176223_P(), 3);
                drop.func_190920_e(1);
                event.getPlayer().func_71019_a(drop, false);
            }
        }
    }
}
