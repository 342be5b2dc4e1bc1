/*
 * Lets creative-mode players edit what Pixelmon NPC trainers drop and turn trainers into gym
 * leaders by interacting with them while sneaking. Both event handlers react only to main-hand
 * interactions by a server player with an "entity.pixelmon.npc_trainer" entity, and both stop
 * early once the player's UUID is in aGlobal.antidouble. The drop list in winitems is built up one
 * click at a time and pushed to the trainer in full after each change. The static npcuid ties that
 * list to the last trainer edited, and the gym path sets it when registering. clearWinning resets
 * both the list and the trainer, so a trainer reset by either handler still drops one rare candy.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.items.BadgeItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class trainerrenamefix extends GymTrainers{
    public trainerrenamefix() throws IOException {
    }

    /**
     * Held copies accumulate here across calls, and each change sends the whole list to the
     * trainer, so the trainer's drops always match this list.
     */
    List<ItemStack> winitems = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this class, while winitems belongs to each
     * instance.
     */
    static UUID npcuid;
    /**
     * Adds held items to the drops of a trainer named "editor" (any case), as long as the held
     * item is neither a badge nor the trainer editor.
     */
    @SubscribeEvent
    public void npctraineritemadder(PlayerInteractEvent.EntityInteract e) {
        if (e.getHand().equals(Hand.MAIN_HAND)) {
            if (e.getEntity() instanceof ServerPlayerEntity) {
                // EDITOR ITEM ADDER FOR NPC TRAINERS
                if (e.getTarget().func_200200_C_().getString().equalsIgnoreCase("editor")) {
                    if (e.getPlayer().func_213453_ef()) {
                        if (e.getPlayer().func_184812_l_()) {
                            if (e.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer")) {
                                if (!(e.getPlayer().func_184614_ca().func_77973_b() instanceof BadgeItem) && !e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.trainer_editor)) {
                                    // Returns early if this player's UUID is already recorded,
                                    // otherwise records it; nothing in this class removes it
                                    // again.
                                    if(aGlobal.antidouble.contains(e.getPlayer().func_110124_au())){return;}else{aGlobal.antidouble.add(e.getPlayer().func_110124_au());}
                                    NPCTrainer gl = (NPCTrainer) e.getTarget();
                                    // When npcuid is not the same reference as this trainer's
                                    // UUID, the collected list starts over and the editor's
                                    // position is logged.
                                    if (npcuid != gl.func_110124_au()){
                                        winitems.clear();
                                        ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString()+" §6new: editor-npc§r §7@"+e.getPos().func_177958_n()+","+e.getPos().func_177956_o()+","+e.getPos().func_177952_p());
                                    }
                                    npcuid = gl.func_110124_au();
                                    // Up to 16 entries are allowed. With 15 stored, one more is
                                    // added to make 16. The next click finds 16, so the list and
                                    // drops are reset and a warning is sent instead.
                                    if (winitems.size()<=15){
                                        addWinning(gl, e.getPlayer());
                                    } else {
                                        clearWinning(gl);
                                        e.getPlayer().func_145747_a(new StringTextComponent("§4§l! §bItemAdder: "+WaifuLoaderGym.removeall.get().replaceAll("&", "§")+" §4§lTo much items!!!"), Util.field_240973_b_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns the held item's string into a lowercase key with the "item.pixelmon." prefix removed,
     * e.g. "item.pixelmon.Foo" becomes "foo". gymleaders lookups and the stored badge tag both use
     * this form.
     */
    public static String mainHandItemName(PlayerEntity e){
        return e.func_184614_ca().func_77973_b().func_77658_a().replace("item.pixelmon.", "").toLowerCase();
    }

    /**
     * Holding Items.field_190931_a resets the drops. Any other item has a copy of its stack
     * appended, and then the whole list replaces the trainer's drops.
     */
    private void addWinning(NPCTrainer npc, PlayerEntity pl) {
        if (pl.func_184614_ca().func_77973_b().equals(Items.field_190931_a)) {
            clearWinning(npc);
            pl.func_145747_a(new StringTextComponent(
                    "§bItemAdder: " + WaifuLoaderGym.removeall.get().replace("&", "§")), Util.field_240973_b_);
        } else {
            ItemStack item = pl.func_184614_ca().func_77946_l();
            winitems.add(item);
            npc.updateDrops(winitems.toArray(new ItemStack[0]));
            // In the gym registration path the held item can be a badge, and then the confirmation
            // line with the current winnings is left out.
            if (!(pl.func_184614_ca().func_77973_b() instanceof BadgeItem)) {
                pl.func_145747_a(
                        new StringTextComponent("§bItemAdder: §2§l+ §6" + item.func_151000_E().getString() + " §7§o"
                                + Arrays.toString(npc.getWinnings())), Util.field_240973_b_);
            }
        }
    }



    /**
     * Empties the list and sets the trainer's drops to a single rare candy stack rather than to
     * nothing.
     */
    private void clearWinning(NPCTrainer npc) {
        winitems.clear();
        npc.updateDrops(new ItemStack[]{PixelmonItems.rare_candy.func_190903_i()});
    }
    /**
     * A separate GymTrainers instance, used only for getLeader and fancybuilder on the targeted
     * trainer.
     */
    GymTrainers gt = new GymTrainers();
    /**
     * Registers or unregisters a gym leader when the held item's key is in gymleaders. The
     * trainer's string collection holding that key decides which of the two happens.
     */
    @SubscribeEvent
    public void npctrainergymmer(PlayerInteractEvent.EntityInteract e) {
        if (e.getHand().equals(Hand.MAIN_HAND)) {
            if (e.getEntity() instanceof ServerPlayerEntity) {
                if (gymleaders.contains(mainHandItemName(e.getPlayer()))) {
                    // REGISTERING stuff
                    if (e.getPlayer().func_184812_l_()) {
                        if (e.getPlayer().func_213453_ef()) {
                            if (!e.getWorld().field_72995_K) {
                                if (e.getTarget().func_200600_R().toString().equals("entity.pixelmon.npc_trainer")) {
                                    // Elite Four trainers are skipped
                                    if(!e.getTarget().func_200200_C_().getString().contains("Elite4")) {
                                        if(aGlobal.antidouble.contains(e.getPlayer().func_110124_au())){return;}else{aGlobal.antidouble.add(e.getPlayer().func_110124_au());}
                                        NPCTrainer gl = (NPCTrainer) e.getTarget();
                                        String badge = mainHandItemName(e.getPlayer());
                                        if(gl.func_184216_O().contains(badge)){
                                            // already a gym leader for this badge: unregister
                                            e.getPlayer().func_145747_a(new StringTextComponent(WaifuLoaderGym.unregister.get().replaceAll("&", "§")), Util.field_240973_b_);
                                            ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString()+" §cunregistered§r a Gym Leader ("+badge+") @"+e.getPos().func_177958_n()+","+e.getPos().func_177956_o()+","+e.getPos().func_177952_p());
                                            // Unregistering strips nicknames from every non-null
                                            // Pokémon in the trainer's storage; empty slots are
                                            // skipped.
                                            for (Pokemon pokemon : gl.getPokemonStorage().getAll()) {
                                                if (pokemon != null) {
                                                    pokemon.removeNickname();
                                                }
                                            }
                                            // Removes the badge tag that gt.getLeader finds before the
                                            // drops are reset.
                                            gl.func_184197_b(gt.getLeader(gl));
                                            clearWinning(gl);
                                        } else {
                                            // register
                                            npcuid = gl.func_110124_au();
                                            // The drops are cleared first so that the held badge
                                            // becomes the only entry in winitems and the only
                                            // drop.
                                            clearWinning(gl);
                                            addWinning(gl, e.getPlayer());
                                            ModFile.LOGGER.info(e.getPlayer().func_200200_C_().getString()+" §aregistered§r a Gym Leader ("+badge+") @"+e.getPos().func_177958_n()+","+e.getPos().func_177956_o()+","+e.getPos().func_177952_p());
                                            // Whatever getLeader reports now is removed before the
                                            // new badge key is added. The confirmation message
                                            // then formats getLeader's result with the new key in
                                            // place.
                                            gl.func_184197_b(gt.getLeader(gl));
                                            gl.setBattleAIMode(BattleAIMode.ADVANCED);
                                            gl.func_184211_a(badge);
                                            e.getPlayer().func_145747_a(new StringTextComponent(
                                                        WaifuLoaderGym.register.get()
                                                                .replace("%b", GymTrainers.fancybuilder(gt.getLeader(gl)))
                                                                .replaceAll("&", "§")),
                                                    Util.field_240973_b_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
