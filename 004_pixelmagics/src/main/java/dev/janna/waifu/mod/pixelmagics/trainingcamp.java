/*
 * Runs a Pokémon training camp paid for with Pixelmon bank money. Talking to an NPC whose name
 * contains "Training" opens a dialogue whose buy choice calls BuyTunic, which charges campprice
 * and hands over a training tunic. Unowned wild Pokémon whose original trainer is "TRAINING" are
 * changed as they enter the world. A few become passive giant Happiny that cannot be battled or
 * caught; the rest get a "training-camp" persistent key. Before a battle starts,
 * blockTrainingPixelmons cancels it when the wild lead has that key and the player's chest item
 * has no "TrainingTunic" tag entry.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.species.aggression.Aggression;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * NPC TRAINING CAMP
 */
public class trainingcamp {
    /**
     * Checks the CHEST slot's stack for a "TrainingTunic" entry; the first call guards the second
     * so that a stack without a tag is rejected before the lookup.
     */
    static boolean inTrainingTunic(PlayerEntity e){
        return e.func_184582_a(EquipmentSlotType.CHEST).func_77942_o() && e.func_184582_a(EquipmentSlotType.CHEST).func_77978_p().func_74764_b("TrainingTunic");
    }
    @SubscribeEvent
    public void TrainingCampNPC(NPCChatEvent e) {
        if (e.player != null) {
            if (e.npc instanceof NPCChatting) {
                NPCChatting npc = (NPCChatting)e.npc;
                boolean isTrainingNpc = npc.func_145748_c_().getString().contains("Training");
                if (isTrainingNpc) {
                    // Cancelling the event replaces the NPC's normal chat with this dialogue.
                    e.setCanceled(true);
                    Dialogue dialogue = Dialogue.builder()
                            .setText(LangLoader.dialogue_tcampText.get())
                            .setName("§7" + String.format("%,.0f", Objects.requireNonNull(BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity)e.player)).getBalance().doubleValue()) + "₽")
                            .build();

                    Choice getTunic = Choice.builder().setText(LangLoader.dialogue_tcampYES.get()+" §c-"+WaifuLoader.campprice.get()).setHandle(choice ->
                        BuyTunic(e.player)
                    ).build();

                    // This choice has no handler, so picking it only closes the dialogue.
                    Choice exit = Choice.builder().setText(LangLoader.dialogue_tcampNO.get()).build();

                    dialogue.choices.add(getTunic);
                    dialogue.choices.add(exit);
                    dialogue.open(new ServerPlayerEntity[]{(ServerPlayerEntity)e.player});
                }
            }
        }
    }


    // Training camp stuff
    @SubscribeEvent
    public void trainingreplacer(EntityJoinWorldEvent e) {
        if (!e.getWorld().field_72995_K) {
            if (e.getEntity() instanceof PixelmonEntity) {
                PixelmonEntity px = (PixelmonEntity)e.getEntity();
                if (!px.hasOwner()) {
                    // Wild spawns whose original trainer is "TRAINING" are camp Pokémon; all
                    // others, and camp Pokémon already made uncatchable here, are left as they are.
                    if (px.getPokemon().getOriginalTrainer() != null && px.getPokemon().getOriginalTrainer().equalsIgnoreCase("TRAINING") && !px.getPokemon().hasFlag("uncatchable")) {
                        // The roll covers 0 to 1000, 1001 outcomes. With tcamp_happiny at 10,
                        // rolls 0 to 9 pass, about 1%; a value of 0 never turns a Pokémon into
                        // Happiny.
                        if (ThreadLocalRandom.current().nextInt(0, 1001) < WaifuLoader.tcamp_happiny.get()){
                            // Happiny never gets the "training-camp" key, so the battle blocker
                            // ignores it; battles with it are kept off by the "unbattleable" flag
                            // instead.
                            px.getPokemon().setSpecies(PixelmonSpecies.HAPPINY, true);
                            px.getPokemon().setGrowth(EnumGrowth.Giant);
                            px.getPokemon().addFlag("unbattleable");
                            px.getPokemon().addFlag("uncatchable");
                            px.setAggression(Aggression.PASSIVE);
                            px.getPokemon().setLevel(1);
                            px.getPokemon().setNickname(new StringTextComponent("§aEXP/EV-Buff"));
                            px.update(new EnumUpdateType[]{EnumUpdateType.Nickname});
                            px.resetDataWatchers();
                        } else {
                            // Adding "uncatchable" in both branches also keeps the check above
                            // from processing the same Pokémon again if it rejoins the world.
                            px.getPokemon().addFlag("uncatchable");
                            px.getPokemon().addFlag("nodrops");
                            px.setAggression(Aggression.PASSIVE);
                            // blockTrainingPixelmons looks for this key to decide whether a battle
                            // needs the tunic.
                            px.getPokemon().getPersistentData().func_74757_a("training-camp",true);
                            // Appends the green flag marker, using getNickname when the display
                            // name with ribbon is not empty and the localized species name
                            // otherwise.
                            px.getPokemon().setNickname(new StringTextComponent(!px.getPokemon().getDisplayNameWithRibbon().getString().isEmpty() ? px.getNickname()+" §a§l⚑§r" : px.getPokemon().getLocalizedName()+" §a§l⚑§r"));
                            px.update(new EnumUpdateType[]{EnumUpdateType.Nickname});
                            px.resetDataWatchers();

                        }
                    }
                }
            }
        }

    }


    /**
     * Needs the CHEST slot check to pass and the balance to cover campprice. If either fails, the
     * same not-enough-money message with the price is sent.
     */
    public void BuyTunic(PlayerEntity p){
        if (p.func_184582_a(EquipmentSlotType.CHEST).func_190926_b() && BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity) p).hasBalance(WaifuLoader.campprice.get())){
            BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity) p).take(WaifuLoader.campprice.get());
            p.func_213823_a(SoundEvents.field_187604_bf, SoundCategory.MASTER, 1.0f, 0.8f);
            ItemDistributionererer.getTrainingTunic(p);
        }
        else {
            ModFile.PlayerMessage(p, LangLoader.message_tcampnomoney, String.valueOf(WaifuLoader.campprice.get()+"₽"));
        }
    }

    // The Blocker
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void blockTrainingPixelmons(BattleStartedEvent.Pre e){
        // If a team has several participants of one kind, the last one scanned wins, and only the
        // first Pokémon of each side is checked below.
        PixelmonWrapper[] player = null;
        PixelmonWrapper[] wild = null;

        for(BattleParticipant pa : e.getTeamOne()) {
            if (pa instanceof PlayerParticipant) {
                player = pa.allPokemon;
            } else if (pa instanceof WildPixelmonParticipant) {
                wild = pa.allPokemon;
            }
        }
        for(BattleParticipant pa : e.getTeamTwo()) {
            if (pa instanceof PlayerParticipant) {
                player = pa.allPokemon;
            } else if (pa instanceof WildPixelmonParticipant) {
                wild = pa.allPokemon;
            }
        }
        // Battles without both a player participant and a wild participant, such as trainer
        // battles, pass through unchanged.
        if (wild != null && player != null) {
            if (wild[0].getInnerLink().getPersistentData().func_74764_b("training-camp") && !inTrainingTunic(player[0].getPlayerOwner())) {
                e.setCanceled(true);
                ModFile.PlayerMessage(player[0].getPlayerOwner(), LangLoader.message_tcampnoaccess);
            } else if (wild[0].getInnerLink().getPersistentData().func_74764_b("training-camp") && inTrainingTunic(player[0].getPlayerOwner())) {
                // For each camp battle allowed to start, func_222118_a is applied with 1 to the
                // worn chest stack. Its callback passes CHEST to the owner's func_213361_c.
                player[0].getPlayerOwner().func_184582_a(EquipmentSlotType.CHEST).func_222118_a(1, player[0].getPlayerOwner(), (d) -> {
                    d.func_213361_c(EquipmentSlotType.CHEST);
                });
            }
        }
    }
}
