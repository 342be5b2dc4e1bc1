/*
 * Runs three exchange NPCs. Each takes three matching party Pokemon (legendaries, Ultra Beasts or
 * Paradox species), turns the first into a near-hatched egg of a random species from the same
 * group, and releases the other two. When a player talks to an NPCChatting whose display string
 * contains "L-Maniac", "U-Maniac" or "P-Maniac", exchangeNPC builds a preview with the matching
 * valid method and opens a dialogue only if that preview is non-empty. On "Yes" the handler checks
 * the party again, takeTicket may consume a tagged ticket, and only then does the matching action
 * method change the party. The static getExchangeToken methods create the tagged tickets that
 * takeTicket checks.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.dialogue.Choice;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.economy.BankAccount;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.NPCChatEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class legendexchange {
    // National Dex numbers of the Paradox species
    public static List<Integer> paradox = Arrays.asList(984, 985, 986, 987, 988, 989, 990, 991, 992, 993, 994, 995, 1005, 1006, 1009, 1010);
    /**
     * Gives i tickets in one stack. The boolean tag "L-Maniac" on the item is what takeTicket looks
     * for, so that tag name must match the NPC marker.
     */
    public static void getExchangeTokenL(PlayerEntity playerEntity, int i) {
        // The three ticket builders differ only in the tag key, the display name and its color
        // code. The lore line is identical in all three.
        ItemStack itemStack = new ItemStack(PixelmonItems.rainbow_pass);
        itemStack.func_77966_a(Enchantments.field_190941_k, 10);
        itemStack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
        itemStack.func_196082_o().func_74757_a("L-Maniac", true);
        itemStack.func_200302_a(new StringTextComponent("§6Legend Exchange Ticket"));
        ItemDistributionererer.setLore(itemStack, "§7Can be used to Exchange 3 Pokemon for 1 New one at a Specific NPC");
        // i is passed through unchanged, so this method does not adjust a zero, negative or
        // oversized count.
        itemStack.func_190920_e(i);
        playerEntity.func_191521_c(itemStack);
    }
    /**
     * Ultra Beast ticket. Its "U-Maniac" tag is checked by takeTicket against U-Maniac NPCs.
     */
    public static void getExchangeTokenU(PlayerEntity playerEntity, int i) {
        ItemStack itemStack = new ItemStack(PixelmonItems.rainbow_pass);
        itemStack.func_77966_a(Enchantments.field_190941_k, 10);
        itemStack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
        itemStack.func_196082_o().func_74757_a("U-Maniac", true);
        itemStack.func_200302_a(new StringTextComponent("§bUltrabeast Exchange Ticket"));
        ItemDistributionererer.setLore(itemStack, "§7Can be used to Exchange 3 Pokemon for 1 New one at a Specific NPC");
        itemStack.func_190920_e(i);
        playerEntity.func_191521_c(itemStack);
    }
    /**
     * Paradox ticket. Its "P-Maniac" tag is checked by takeTicket against P-Maniac NPCs.
     */
    public static void getExchangeTokenP(PlayerEntity playerEntity, int i) {
        ItemStack itemStack = new ItemStack(PixelmonItems.rainbow_pass);
        itemStack.func_77966_a(Enchantments.field_190941_k, 10);
        itemStack.func_242395_a(ItemStack.TooltipDisplayFlags.ENCHANTMENTS);
        itemStack.func_196082_o().func_74757_a("P-Maniac", true);
        itemStack.func_200302_a(new StringTextComponent("§dParadox Exchange Ticket"));
        ItemDistributionererer.setLore(itemStack, "§7Can be used to Exchange 3 Pokemon for 1 New one at a Specific NPC");
        itemStack.func_190920_e(i);
        playerEntity.func_191521_c(itemStack);
    }
    /**
     * Runs on every NPC chat event. The NPC type comes from substring tests on its display string,
     * and the branches are tried in the order L, U, P, so a name holding several markers is
     * handled by the first one that matches.
     */
    @SubscribeEvent
    public void exchangeNPC(NPCChatEvent e) {
        // Events without a player, and NPCs that are not NPCChatting, are left alone.
        if (e.player == null || !(e.npc instanceof NPCChatting))
            return;
        NPCChatting npc = (NPCChatting) e.npc;
        boolean isTypeL = npc.func_145748_c_().getString().contains("L-Maniac");
        boolean isTypeU = npc.func_145748_c_().getString().contains("U-Maniac");
        boolean isTypeP = npc.func_145748_c_().getString().contains("P-Maniac");
        if (isTypeL) {
            String opener = validPoke((ServerPlayerEntity)e.player);
            // An empty preview means the party does not qualify. The event is then never cancelled
            // and no exchange dialogue opens.
            if (opener.equals(""))
                return;
            e.setCanceled(true);
            // The dialogue name shows the player's bank balance with grouping separators and no
            // decimals. In an English locale, 1234567.8 becomes "1,234,568₽". requireNonNull
            // throws if no account is returned.
            Dialogue dialogue = Dialogue.builder().setText(new String[]{opener }).setName("§7" + String.format("%,.0f", new Object[] { Double.valueOf(Objects.<BankAccount>requireNonNull(BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity)e.player)).getBalance().doubleValue()) }) + "₽").build();
            // The party may have changed since the preview was shown, so it is checked again at
            // click time before the ticket is taken.
            Choice yes = Choice.builder().setText(new String[] { "§eYes Exchange!" }).setHandle(button -> {
                        // Because of the short-circuit &&, takeTicket runs only after validation
                        // passes, so a failed recheck never consumes a ticket.
                        if (!validPoke((ServerPlayerEntity)e.player).equals("") && takeTicket((ServerPlayerEntity)e.player, npc))
                            action((ServerPlayerEntity)e.player);
                    }).build();
            // No handle is set on this choice, so selecting it triggers no exchange code.
            Choice exit = Choice.builder().setText(new String[] { LangLoader.dialogue_tcampNO.get() }).build();
            dialogue.choices.add(yes);
            dialogue.choices.add(exit);
            dialogue.open(new ServerPlayerEntity[] { (ServerPlayerEntity)e.player });
        } else if (isTypeU) {
            // Ultra Beast branch, following the same steps as the L branch but with validUltra and
            // actionUltra.
            String opener = validUltra((ServerPlayerEntity)e.player);
            if (opener.equals(""))
                return;
            e.setCanceled(true);
            Dialogue dialogue = Dialogue.builder().setText(new String[]{opener }).setName("§7" + String.format("%,.0f", new Object[] { Double.valueOf(Objects.<BankAccount>requireNonNull(BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity)e.player)).getBalance().doubleValue()) }) + "₽").build();
            Choice yes = Choice.builder().setText(new String[] { "§eYes Exchange!" }).setHandle(button -> {
                        if (!validUltra((ServerPlayerEntity)e.player).equals("") && takeTicket((ServerPlayerEntity)e.player, npc))
                            actionUltra((ServerPlayerEntity)e.player);
                    }).build();
            Choice exit = Choice.builder().setText(new String[] { LangLoader.dialogue_tcampNO.get() }).build();
            dialogue.choices.add(yes);
            dialogue.choices.add(exit);
            dialogue.open(new ServerPlayerEntity[] { (ServerPlayerEntity)e.player });
        } else if (isTypeP) {
            // Paradox branch, following the same steps with validPara and actionPara.
            String opener = validPara((ServerPlayerEntity)e.player);
            if (opener.equals(""))
                return;
            e.setCanceled(true);
            Dialogue dialogue = Dialogue.builder().setText(new String[]{opener }).setName("§7" + String.format("%,.0f", new Object[] { Double.valueOf(Objects.<BankAccount>requireNonNull(BankAccountProxy.getBankAccountUnsafe((ServerPlayerEntity)e.player)).getBalance().doubleValue()) }) + "₽").build();
            Choice yes = Choice.builder().setText(new String[] { "§eYes Exchange!" }).setHandle(button -> {
                        if (!validPara((ServerPlayerEntity)e.player).equals("") && takeTicket((ServerPlayerEntity)e.player, npc))
                            actionPara((ServerPlayerEntity)e.player);
                    }).build();
            Choice exit = Choice.builder().setText(new String[] { LangLoader.dialogue_tcampNO.get() }).build();
            dialogue.choices.add(yes);
            dialogue.choices.add(exit);
            dialogue.open(new ServerPlayerEntity[] { (ServerPlayerEntity)e.player });
        }
    }

    /**
     * Returns whether the exchange may go ahead. The first marker, checked in the order L, P, U,
     * that is both enabled in WaifuLoader and present in the NPC name requires the held stack to
     * carry that marker's tag; func_190918_g(1) is then called on the stack. Otherwise the player
     * is told and false is returned. If the matching flag is off, or no enabled marker appears in
     * the name, it returns true without touching the item. For example, with lexTokenL off, an
     * L-Maniac NPC trades for free.
     */
    private static boolean takeTicket(ServerPlayerEntity player, NPCChatting npc) {
        ItemStack held = player.func_184614_ca();
        if (WaifuLoader.lexTokenL.get() && npc.func_145748_c_().getString().contains("L-Maniac")) {
            if (held.func_196082_o().func_74764_b("L-Maniac")) {
                held.func_190918_g(1);
            } else {
                player.func_145747_a(new StringTextComponent("§cYou need a Ticket to use this NPC"), Util.field_240973_b_);
                return false;
            }
        } else if (WaifuLoader.lexTokenP.get() && npc.func_145748_c_().getString().contains("P-Maniac")) {
            if (held.func_196082_o().func_74764_b("P-Maniac")) {
                held.func_190918_g(1);
            } else {
                player.func_145747_a(new StringTextComponent("§cYou need a Ticket to use this NPC"), Util.field_240973_b_);
                return false;
            }
        } else if (WaifuLoader.lexTokenU.get() && npc.func_145748_c_().getString().contains("U-Maniac")) {
            if (held.func_196082_o().func_74764_b("U-Maniac")) {
                held.func_190918_g(1);
            } else {
                player.func_145747_a(new StringTextComponent("§cYou need a Ticket to use this NPC"), Util.field_240973_b_);
                return false;
            }
        }
        return true;
    }


    /**
     * Legendary trade, walking the original party in slot order with the same filter and cap as
     * validPoke. The first qualifying Pokemon's position is saved. Each later qualifying one is
     * logged, announced with its level and IV percentage, and cleared from storage. The saved
     * Pokemon is rebuilt only when exactly three were counted.
     */
    private static void action(ServerPlayerEntity player) {
        if (StorageProxy.getParty(player) == null)
            return;
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StoragePosition slot = null;
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                // Phione is excluded by species even if it counts as legendary, and untradeable
                // Pokemon and eggs are skipped. This matches validPoke, so the preview names the
                // same three Pokemon this method acts on.
                if (pokemon.isLegendary() && !pokemon.isUntradeable() && !pokemon.isEgg() && !pokemon.getSpecies().equals(PixelmonSpecies.PHIONE.getValueUnsafe()))
                    if (++c == 1) {
                        slot = pokemon.getPosition();
                    } else {
                        aGlobal.logPokeMassRelease(pokemon, "-> ? <-");
                        player.func_145747_a(new StringTextComponent("§c" + pokemon.getSpecies().getName() + " Lv." + pokemon.getPokemonLevel() + " (" + pokemon.getIVs().getPercentageString(1) + "%) has been released."), Util.field_240973_b_);
                        player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6F, 1.6F);
                        PixelmonCommandUtils.getPlayerStorage(player).set(pokemon.getPosition(), null);
                    }
                // Stopping at three leaves any further qualifying Pokemon untouched. For example,
                // a party with four legendaries keeps its fourth.
                if (c >= 3)
                    break;
            }
        }

        if (c == 3 && slot != null) {
            // The Pokemon is read back from storage by its saved position instead of reusing the
            // loop variable.
            Pokemon pEvo = PixelmonCommandUtils.getPlayerStorage(player).get(slot);
            String old = pEvo.getSpecies().getName();
            int lvl = pEvo.getPokemonLevel();
            // The species is replaced before the moveset is loaded, so the moves come from the new
            // species' default form at the kept level.
            pEvo.setSpecies(PixelmonSpecies.getRandomLegendary(), true);
            // IVs are overwritten with a new set built by createNewIVs3Perfect. EVs are zeroed and
            // the nature is rerolled further down.
            pEvo.getIVs().copyIVs(IVStore.createNewIVs3Perfect());
            // Logged after the species swap, with the previous species name followed by an arrow
            // as the note.
            aGlobal.LogCustomIn(pEvo, old + "⏩");
            pEvo.setMoveset(pEvo.getSpecies().getDefaultForm().getMoves().loadMoveset(lvl, pEvo.getAbility()));
            pEvo.getEVs().fillFromArray(new int[] { 0, 0, 0, 0, 0, 0 });
            pEvo.setNature(Nature.getRandomNature());
            // the kept Pokemon is turned into an egg that is almost ready to hatch
            pEvo.makeEgg();
            // No egg cycles remain, and steps are set to the configured steps per cycle minus
            // five. For example, 255 steps per cycle gives 250.
            pEvo.setEggCycles(0);
            pEvo.setEggSteps(PixelmonConfigProxy.getBreeding().getStepsPerEggCycle() - 5);
            // The pre-trade level is written back after the egg conversion, as the last step.
            pEvo.setLevel(lvl);
        }
    }

    /**
     * Builds the preview text and also serves as the eligibility test. It returns an empty string
     * when there is no party, when there are three or fewer able Pokemon, or when fewer than three
     * qualify. The first match is shown as reborn and the next two as released, for example
     * "§aReborn your §2Mewtwo§7, §cRelease: §4Lugia§7, §cRelease: §4Ho-Oh§7, " with the trailing
     * comma kept.
     */
    private static String validPoke(ServerPlayerEntity player) {
        // Requiring more than three able Pokemon means a party of exactly three qualifying
        // legendaries is refused even though it has enough to trade.
        if (StorageProxy.getParty(player) == null || StorageProxy.getParty(player).countAblePokemon() <= 3)
            return "";
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StringBuilder s = new StringBuilder("§aReborn your ");
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                if (pokemon.isLegendary() && !pokemon.isUntradeable() && !pokemon.isEgg() && !pokemon.getSpecies().equals(PixelmonSpecies.PHIONE.getValueUnsafe()))
                    if (++c == 1) {
                        s.append("§2").append(pokemon.getSpecies().getName()).append("§7, ");
                    } else {
                        s.append("§cRelease: §4").append(pokemon.getSpecies().getName()).append("§7, ");
                    }
                // Same cap of three as action, so both methods pick the same Pokemon from an
                // unchanged party.
                if (c >= 3)
                    break;
            }
        }
        return (c >= 3) ? s.toString() : "";
    }
    /**
     * Paradox preview. A Pokemon qualifies when its dex number is in paradox and it is not an egg.
     * Unlike validPoke, there is no untradeable or Phione check.
     */
    private static String validPara(ServerPlayerEntity player) {
        if (StorageProxy.getParty(player) == null || StorageProxy.getParty(player).countAblePokemon() <= 3)
            return "";
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StringBuilder s = new StringBuilder("§aReborn your ");
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                if (paradox.contains(pokemon.getSpecies().getDex()) && !pokemon.isEgg())
                    if (++c == 1) {
                        s.append("§2").append(pokemon.getSpecies().getName()).append("§7, ");
                    } else {
                        s.append("§cRelease: §4").append(pokemon.getSpecies().getName()).append("§7, ");
                    }
                if (c >= 3)
                    break;
            }
        }
        return (c >= 3) ? s.toString() : "";
    }
    /**
     * Paradox trade, using validPara's filter and otherwise the same steps as action.
     */
    private static void actionPara(ServerPlayerEntity player) {
        if (StorageProxy.getParty(player) == null)
            return;
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StoragePosition slot = null;
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                if (paradox.contains(pokemon.getSpecies().getDex()) && !pokemon.isEgg())
                    if (++c == 1) {
                        slot = pokemon.getPosition();
                    } else {
                        aGlobal.logPokeMassRelease(pokemon, "-> ? <-");
                        player.func_145747_a(new StringTextComponent("§c" + pokemon.getSpecies().getName() + " Lv." + pokemon.getPokemonLevel() + " (" + pokemon.getIVs().getPercentageString(1) + "%) has been released."), Util.field_240973_b_);
                        player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6F, 1.6F);
                        PixelmonCommandUtils.getPlayerStorage(player).set(pokemon.getPosition(), null);
                    }
                if (c >= 3)
                    break;
            }
        }
        if (c == 3 && slot != null) {
            Pokemon pEvo = PixelmonCommandUtils.getPlayerStorage(player).get(slot);
            String old = pEvo.getSpecies().getName();
            int lvl = pEvo.getPokemonLevel();
            // The new species is looked up by a random entry of paradox, so it can match the
            // species that was kept.
            pEvo.setSpecies(PixelmonSpecies.fromNationalDex(RandomHelper.getRandomElementFromList(paradox)), true);
            pEvo.getIVs().copyIVs(IVStore.createNewIVs3Perfect());
            aGlobal.LogCustomIn(pEvo, old + "⏩");
            pEvo.setMoveset(pEvo.getSpecies().getDefaultForm().getMoves().loadMoveset(lvl, pEvo.getAbility()));
            pEvo.getEVs().fillFromArray(new int[] { 0, 0, 0, 0, 0, 0 });
            pEvo.setNature(Nature.getRandomNature());
            pEvo.makeEgg();
            pEvo.setEggCycles(0);
            pEvo.setEggSteps(PixelmonConfigProxy.getBreeding().getStepsPerEggCycle() - 5);
            pEvo.setLevel(lvl);
        }
    }
    /**
     * Ultra Beast trade, filtering by isUltraBeast and not egg, with the new species taken from
     * getRandomUltraBeast. The remaining steps are the same as action.
     */
    private static void actionUltra(ServerPlayerEntity player) {
        if (StorageProxy.getParty(player) == null)
            return;
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StoragePosition slot = null;
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                if (pokemon.isUltraBeast() && !pokemon.isEgg())
                    if (++c == 1) {
                        slot = pokemon.getPosition();
                    } else {
                        aGlobal.logPokeMassRelease(pokemon, "-> ? <-");
                        player.func_145747_a(new StringTextComponent("§c" + pokemon.getSpecies().getName() + " Lv." + pokemon.getPokemonLevel() + " (" + pokemon.getIVs().getPercentageString(1) + "%) has been released."), Util.field_240973_b_);
                        player.func_213823_a(SoundRegistration.POKEBALL_RELEASE.get(), SoundCategory.MASTER, 0.6F, 1.6F);
                        PixelmonCommandUtils.getPlayerStorage(player).set(pokemon.getPosition(), null);
                    }
                if (c >= 3)
                    break;
            }
        }
        if (c == 3 && slot != null) {
            Pokemon pEvo = PixelmonCommandUtils.getPlayerStorage(player).get(slot);
            String old = pEvo.getSpecies().getName();
            int lvl = pEvo.getPokemonLevel();
            pEvo.setSpecies(PixelmonSpecies.getRandomUltraBeast(), true);
            pEvo.getIVs().copyIVs(IVStore.createNewIVs3Perfect());
            aGlobal.LogCustomIn(pEvo, old + "⏩");
            pEvo.setMoveset(pEvo.getSpecies().getDefaultForm().getMoves().loadMoveset(lvl, pEvo.getAbility()));
            pEvo.getEVs().fillFromArray(new int[] { 0, 0, 0, 0, 0, 0 });
            pEvo.setNature(Nature.getRandomNature());
            pEvo.makeEgg();
            pEvo.setEggCycles(0);
            pEvo.setEggSteps(PixelmonConfigProxy.getBreeding().getStepsPerEggCycle() - 5);
            pEvo.setLevel(lvl);
        }
    }
    /**
     * Ultra Beast preview. It uses the same filter as actionUltra and the same rule of more than
     * three able Pokemon.
     */
    private static String validUltra(ServerPlayerEntity player) {
        if (StorageProxy.getParty(player) == null || StorageProxy.getParty(player).countAblePokemon() <= 3)
            return "";
        Pokemon[] party = StorageProxy.getParty(player).getOriginalParty();
        int c = 0;
        StringBuilder s = new StringBuilder("§aReborn your ");
        for (Pokemon pokemon : party) {
            if (pokemon != null) {
                if (pokemon.isUltraBeast() && !pokemon.isEgg())
                    if (++c == 1) {
                        s.append("§2").append(pokemon.getSpecies().getName()).append("§7, ");
                    } else {
                        s.append("§cRelease: §4").append(pokemon.getSpecies().getName()).append("§7, ");
                    }
                if (c >= 3)
                    break;
            }
        }
        return (c >= 3) ? s.toString() : "";
    }
}
