/*
 * Lets a player pay six gems to an NPCChatting NPC whose name contains "Historian" for a chat line
 * whose hover text lists aGlobal.spawnqueueLegend, then aGlobal.spawnqueueShiny, then a colour
 * key. The normal chat is cancelled and a two-choice Dialogue opens. Picking the second choice
 * sends the message, takes the gems, plays a sound, applies a 20-tick effect and damages the
 * player.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.util.helpers.TextHelper;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.items.heldItems.GemsItem;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings("unused")
public class spawnhistorynpc {

    @SubscribeEvent
    public void retrocognitioner(NPCChatEvent e){
        if (e.player != null && e.npc instanceof NPCChatting) {
            NPCChatting npc = (NPCChatting) e.npc;
            boolean isHistorian =  npc.func_145748_c_().getString().contains("Historian");

            ItemStack heldStack = e.player.func_184614_ca();
            // The held stack must be a GemsItem with at least 6 items, and func_77948_v must be
            // false for it; otherwise the NPC's normal chat runs.
            if(!heldStack.func_77948_v() && heldStack.func_190916_E() >= 6 && heldStack.func_77973_b() instanceof GemsItem && isHistorian){

                e.setCanceled(true);

                Choice choice1 = Choice.builder().setText(LangLoader.dialogue_spawnhistoryc1.get()).setHandle(null).build();
                // The choice label shows the cost together with the held item's display name.
                Choice choice2 = Choice.builder().setText(LangLoader.dialogue_spawnhistoryc2.get() + " §c6x " +e.player.func_184614_ca().func_200301_q().getString()).setHandle((unused) -> {
                    StringBuilder hoverBuilder = new StringBuilder("");
                    for (String s : aGlobal.spawnqueueLegend){
                        hoverBuilder.append(s).append("\n");
                    }
                    hoverBuilder.append("\n");
                    for (String ss : aGlobal.spawnqueueShiny){
                        hoverBuilder.append(ss).append("\n");
                    }
                    // The legend line shows the colour used for each IV count from 1 to 4 in the
                    // listed entries.
                    hoverBuilder.append("" +
                            "\n§e§o1IV §6§o2IV §d§o3IV §c§o4IV§7");


                    e.player.func_145747_a(TextHelper.textWithShowTextHover("§e[§bPast Spawn History§e]", hoverBuilder.toString()), Util.field_240973_b_);
                    // The six items are taken from whatever stack is held when the choice is
                    // picked, not the stack checked when the chat began.
                    e.player.func_184614_ca().func_190918_g(6);
                    e.player.func_213823_a(SoundEvents.field_219725_nh, SoundCategory.MASTER, 0.8F, 0.8F);
                    e.player.func_195064_c(new EffectInstance(Effects.field_76440_q,20,0,false,false));
                    // The damage is half the current health plus one, so a player at 20 health
                    // takes 11.
                    e.player.func_70097_a(DamageSource.field_76376_m.func_76348_h().func_151518_m(), e.player.func_110143_aJ()/2+1);

                }).build();
                Dialogue.builder().setName("Hex Maniac").setText(LangLoader.dialogue_spawnhistory.get()).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});

            }
        }
    }

}
