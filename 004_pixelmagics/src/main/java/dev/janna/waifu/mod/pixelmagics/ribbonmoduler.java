/*
 * Turns chats with NPCChatting NPCs into dialogues about the first Pokémon in the player's party.
 * The NPC's display name selects the role by substring. "Friend" grants the Best Friends ribbon,
 * "Effort" grants the Effort ribbon, and "IV-Maniac" trades EVs and level for IVs. Each role opens
 * a Dialogue whose second choice applies the change in a callback that captures the Pokémon. The
 * two ribbon roles also show the stat they judged on the action bar. An empty party falls back to
 * a newly created Meowth.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings("unused")
public class ribbonmoduler
{
     @SubscribeEvent
    public void checkForRibbon(NPCChatEvent e)
    {
        // The handler runs only when func_190926_b holds for the player's func_184614_ca stack;
        // otherwise the chat proceeds untouched.
        if (e.player != null && e.npc instanceof NPCChatting && e.player.func_184614_ca().func_190926_b()) {
        NPCChatting npc = (NPCChatting)e.npc;
        // Names are checked in order, so a name containing both "Friend" and "Effort" is treated
        // as the friendship NPC. A name matching none gives 0 and is ignored.
        int npcType = npc.func_145748_c_().getString().contains("Friend") ? 1 : npc.func_145748_c_().getString().contains("Effort") ? 2 : npc.func_145748_c_().getString().contains("IV-Maniac") ? 3 : 0;

            if (npcType == 1) {
                // The friendship and effort roles cancel the normal chat every time. The IV role
                // cancels it only when the Pokémon qualifies.
                e.setCanceled(true);
                Pokemon pokemon = PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.player).getTeam().size() != 0 ? PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.player).getTeam().get(0) : PokemonFactory.create(PixelmonSpecies.MEOWTH.getValueUnsafe());
                // Friendship must be strictly above 250, so 251 qualifies and 250 does not.
                if (pokemon.getFriendship() > 250 && !pokemon.hasRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe())) {
                    Choice choice1 = Choice.builder().setText(LangLoader.dialogue_ribbon1.get()).setHandle(null).build();
                    // The ribbon is added only if the player picks this choice. The first choice
                    // has a null handle and changes nothing.
                    Choice choice2 = Choice.builder().setText("§d" + LangLoader.dialogue_ribbon2f.get()).setHandle((unused) -> {
                        ModFile.PlayerMessage(e.player,LangLoader.message_ribbon_friend, pokemon.getSpecies().getName());
                        pokemon.addRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe());
                        e.player.func_213823_a(SoundEvents.field_194228_if, SoundCategory.MASTER, 0.8F, 0.8F);
                    }).build();

                    // "%a" becomes the Pokémon's localized name, and any "pixelmon." prefix left
                    // in the text is stripped.
                    Dialogue.builder().setName("Lady Love").setText(LangLoader.dialogue_friend.get().replace("%a", pokemon.getLocalizedName()).replace("pixelmon.", "")).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
                } else {
                    // The refusal text tells apart a Pokémon that already holds the ribbon from
                    // one whose friendship is too low.
                    Dialogue.builder().setName("Lady Love").setText(pokemon.hasRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe()) ?
                            LangLoader.dialogue_ribbonalready.get().replace("%a", pokemon.getLocalizedName()) :
                            LangLoader.dialogue_friendn.get().replace("%a", pokemon.getLocalizedName())).requireManualClose().build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
                }

               ModFile.ActionBarMessage((ServerPlayerEntity) e.player,"§d" + pokemon.getFriendship());
            } else if (npcType == 2) {
                e.setCanceled(true);
                Pokemon pokemon = PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.player).getTeam().size() != 0 ? PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity)e.player).getTeam().get(0) : PokemonFactory.create(PixelmonSpecies.MEOWTH.getValueUnsafe());
                // EVs must total exactly 510 and the level must be 51 or more; 509 EVs or level 50
                // fails.
                if (pokemon.getEVs().getTotal() == 510 && pokemon.getPokemonLevel() > 50 && !pokemon.hasRibbon(RibbonRegistry.EFFORT.getValueUnsafe())) {
                    Choice choice1 = Choice.builder().setText(LangLoader.dialogue_ribbon1.get()).setHandle(null).build();
                    Choice choice2 = Choice.builder().setText("§d" + LangLoader.dialogue_ribbon2e.get()).setHandle((unused) -> {
                        ModFile.PlayerMessage(e.player,LangLoader.message_ribbon_effort, pokemon.getSpecies().getName());
                        pokemon.addRibbon(RibbonRegistry.EFFORT.getValueUnsafe());
                        e.player.func_213823_a(SoundEvents.field_194228_if, SoundCategory.MASTER, 0.8F, 0.8F);
                    }).build();
                    Dialogue.builder().setName("Mr Effort").setText(LangLoader.dialogue_effort.get().replace("%a", pokemon.getLocalizedName()).replace("pixelmon.", "")).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
                } else {
                    Dialogue.builder().setName("Mr Effort").setText(pokemon.hasRibbon(RibbonRegistry.EFFORT.getValueUnsafe()) ?
                           LangLoader.dialogue_ribbonalready.get().replace("%a", pokemon.getLocalizedName()) :
                           LangLoader.dialogue_effortn.get().replace("%a", pokemon.getLocalizedName())).requireManualClose().build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
                }

                ModFile.ActionBarMessage((ServerPlayerEntity) e.player,"§6" + pokemon.getEVs().getTotal());
            } else if (npcType == 3) {

                Pokemon pokemon = PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity) e.player).getTeam().size() != 0 ? PixelmonCommandUtils.getPlayerStorage((ServerPlayerEntity)e.player).getTeam().get(0) : PokemonFactory.create(PixelmonSpecies.MEOWTH.getValueUnsafe());

                // Eligibility needs an IV total under 186, an EV total over 500 and level 70 or
                // more. Otherwise nothing is cancelled and the NPC's own chat runs.
                if(pokemon.getIVs().getTotal() < 186 && pokemon.getEVs().getTotal() > 500 && pokemon.getPokemonLevel() >= 70){
                    e.setCanceled(true);
                    Choice choice1 = Choice.builder().setText("Maybe later").setHandle(null).build();
                    Choice choice2 = Choice.builder().setText("§dTrain IV's").setHandle((unused) -> {
                        int[] IVS = pokemon.getIVs().getArray();
                        int[] EVS = pokemon.getEVs().getArray();
                        boolean done = false;
                        // Each stat with at least 200 EVs trades those EVs for up to 2 IVs, capped
                        // at 31. With EVs [252,0,0,6,252,0] and IVs [30,5,5,5,10,5], stat 0 goes
                        // 30 to 31 and stat 4 goes 10 to 12. Both have their EVs zeroed, and the 6
                        // EVs stay.
                        for(int i = 0; i < EVS.length; i++){
                            if(EVS[i] >= 200){
                                IVS[i] = Math.min(IVS[i] + 2, 31);
                                EVS[i] = 0;
                                ((ServerPlayerEntity)e.player).func_145747_a(new StringTextComponent("§2" + PixeleditListener.EIvIndex2Name(i+1) + "§a IV has been increased §2-> " + IVS[i]), Util.field_240973_b_);
                                done = true;
                            }
                        }
                        // The level drops to 5 and the arrays are written back only when at least
                        // one stat was raised, so picking the choice with no qualifying stat
                        // leaves the Pokémon unchanged.
                        if (done){
                            pokemon.setLevel(5);
                            pokemon.getIVs().fillFromArray(IVS);
                            pokemon.getEVs().fillFromArray(EVS);
                            e.player.func_213823_a(SoundEvents.field_194228_if, SoundCategory.MASTER, 0.8F, 0.8F);
                        }
                    }).build();

                    Dialogue.builder().setName("Mr IV").setText("Your %a is Strong! I can reset their EV & Level and train their IV a bit.".replace("%a", pokemon.getLocalizedName()).replace("pixelmon.", "")).requireManualClose().addChoice(choice1).addChoice(choice2).build().open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});

                }

            }

        }
    }

}
