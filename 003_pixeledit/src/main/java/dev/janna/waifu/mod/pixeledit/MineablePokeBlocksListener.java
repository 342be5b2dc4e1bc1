/*
 * Makes the Pixelmon healer block breakable with a pickaxe. The breaking speed for a healer is set
 * to 5 with a pickaxe in the main hand and 1 otherwise. When a non-creative player breaks a healer
 * with a pickaxe, the normal break is cancelled and the healer item is given to the player
 * instead. The two handlers share no state.
 */
package dev.janna.waifu.mod.pixeledit;

import com.pixelmonmod.pixelmon.api.registries.PixelmonBlocks;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MineablePokeBlocksListener
{

	@SubscribeEvent
	public void healerhand(PlayerEvent.BreakSpeed event)
	{
		if (event.getState().func_177230_c().equals(PixelmonBlocks.healer))
		{
			if (event.getPlayer().func_184614_ca().func_77973_b() instanceof PickaxeItem)
			{
				event.setNewSpeed(5);
			}
			else event.setNewSpeed(1);
		}
	}

	@SubscribeEvent
	public void onMine(BlockEvent.BreakEvent event)
	{
		if (event.getPlayer().func_184614_ca().func_77973_b() instanceof PickaxeItem && !event.getPlayer().func_184812_l_())
		{
			// This check reads the block from the world at the event position, while the item
			// below is built from the event's own state.
			if (event.getWorld().func_180495_p(event.getPos()).func_177230_c().equals(PixelmonBlocks.healer))
			{
				// Replace the healer with air and hand its item to the player instead of the normal break.
				ItemStack item = new ItemStack(event.getState().func_177230_c().func_199767_j());
				// Cancelling stops the normal break handling. The block replacement and item
				// hand-over below take its place.
				event.setCanceled(true);
				// Flag 3 combines a neighbour block update with sending the change to clients.
				event.getWorld().func_180501_a(event.getPos(), Blocks.field_150350_a.func_176223_P(), 3);
				item.func_190920_e(1);
				event.getPlayer().func_71019_a(item, false);
			}
		}
	}

}
