/*
 * Clears the name of a Pixelmon NPC trainer when one combined set of conditions holds at the
 * moment a player interacts with it. The class holds no state.
 */
package dev.janna.waifu.mod.pixeledit;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NpcTrainerNameReseter
{

	// Clears an NPC trainer's name when a creative player sneak-clicks it holding the trainer editor.
	@SubscribeEvent
	public void npctrainerrenamer(PlayerInteractEvent.EntityInteract event)
	{
		// Forge fires this event once for each hand, so this filter keeps the rename from running
		// twice per click.
		if (event.getHand().equals(Hand.MAIN_HAND))
		{
			// The && chain short-circuits, so the cast below runs only after the target's type id
			// has matched the trainer's.
			if (event.getEntity() instanceof ServerPlayerEntity &&
					event.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.trainer_editor) &&
					event.getPlayer().func_213453_ef() &&
					event.getPlayer().func_184812_l_() &&
					event.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer"))
			{
				NPCEntity npc = (NPCEntity)event.getTarget();
				// The name is set to an empty string rather than removed.
				npc.setName("");
			}
		}
	}

}
