/*
 * Adds event handlers for NPC trades and for a player finishing use of a tagged potion, plus the
 * filters that decide which wild entities get pulled toward that player. liquidluck runs only on
 * the server side. It empties the used stack, walks every entity the server world yields, and for
 * each ownerless, non-battling PixelmonEntity in range it picks a filter from the potion's
 * enchantment list string and calls cookiePull on matches. hasPerfectIV and sameEvyieldStat are
 * helpers for two of those filters. The two trade handlers run on the Pre and Post phases of an
 * accepted NPC trade.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.events.npc.NPCTraderEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.trading.PossibleTradeList;
import com.pixelmonmod.pixelmon.api.trading.TradePair;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MagicCookies {

    //GRAB ONE NEARE POKEMON
    public void cookiePull(PixelmonEntity pixelmon, PlayerEntity player) {
        // Only entities whose func_70032_d value against the player is above 7 are moved. Closer
        // ones skip straight to the sound, so a target that is already near gets no move and no
        // effect.
        if (pixelmon.func_70032_d(player.getEntity()) > 7) {
            // The target point is the player's coordinates plus a random whole offset of -2 to 2
            // on the first and third axes (nextInt's upper bound is exclusive), with 1.5 added to
            // the second axis.
            pixelmon.func_70634_a(player.getEntity().func_226277_ct_() + (double) ThreadLocalRandom.current().nextInt(-2, 3), player.getEntity().func_226278_cu_() + 1.5, player.getEntity().func_226281_cx_() + (double) ThreadLocalRandom.current().nextInt(-2, 3));
            pixelmon.resetAI();
            // The effect lasts 80 ticks (4 seconds at 20 ticks per second) at amplifier 2, and is
            // not ambient and shows no particles.
            pixelmon.func_195064_c(new EffectInstance(Effects.field_76421_d, 80, 2, false, false));
        }
        // The sound plays on every call, including when the entity was already within 7.
        player.func_213823_a(SoundEvents.field_187561_bM, SoundCategory.PLAYERS, 0.5f, 1.2f);
    }

    //IF ONE OF OWN IV is perfect
    public Boolean hasPerfectIV(PixelmonEntity pixelmon) {
        // Returns true as soon as any single IV equals 31. For example, {31,0,0,0,0,0} gives true,
        // and six 30s give false. An empty array gives false.
        int[] ivs = pixelmon.getPokemon().getIVs().getArray();
        for (int i : ivs) {
            if (i == 31) {
                return true;
            }
        }
        return false;
    }

    //If EVs yield stat of spawned pokemon is the same as yours (liquid luck)
    //IE: If the pokemon spawned gives EVs in its last yielded stat and your first party pokemon yields that stat too = true.
    public Boolean sameEvyieldStat(PixelmonEntity pixelmon, Pokemon s1) {
        // Both arrays come from each species' default form, so a form's own yields are not
        // consulted. Index i must mean the same stat in both arrays for the comparison below to
        // hold.
        int[] wild = pixelmon.getPokemon().getSpecies().getDefaultForm().getEVYields().toArray();
        int[] s1evs = s1.getSpecies().getDefaultForm().getEVYields().toArray();
        int pos = -1;
        // pos is overwritten on every nonzero entry, so it ends at the last nonzero index. Wild
        // yields {0,0,1,0,0,2} give pos 5, and s1 then needs a nonzero yield at index 5.
        for (int i = 0; i < wild.length; ++i) {
            if (wild[i] != 0) pos = i;
        }
        if (s1evs[pos] != 0) {
            return true;
        } else return false;
    }


    //TRADE fer cookie /////////////////////////////////////
    @SubscribeEvent
    public void npctradeliqueur(NPCTraderEvent.AcceptTrade.Post event) {
        // The message and the reward are given only when isRemoveNPC is true in the Post phase.
        if (event.isRemoveNPC()) {
            ModFile.PlayerMessage(event.getPlayer(), LangLoader.message_trade_pokeshake_success);
            ItemDistributionererer.getCookieRNG(event.getPlayer());
        }
    }

    // XMAS TRADE - traded pokemon gets 4 perfect ivs, level 30 and christmas extras
    @SubscribeEvent
    public void npctraderXmas(NPCTraderEvent.AcceptTrade.Pre event) {
        // Only traders with texture index 1 get this handling; trades with any other trader pass
        // through unchanged.
        if (event.getTrader().getTextureIndex() == 1) {
            // The NPC is kept so that it can offer the new random trade written below.
            event.setRemoveNPC(false);
            Pokemon pk = event.getTradedPokemon();
            // The IV set built by createNewIVsXPerfect(4) replaces the traded Pokemon's IVs
            // through copyIVs, before the level and the other extras are set.
            pk.getIVs().copyIVs(ModFile.createNewIVsXPerfect(4));
            pk.setLevel(30);
            pk.setBall(PokeBallRegistry.CHRISTMAS_BALL.getValueUnsafe());
            pk.addRibbon(RibbonRegistry.SPECIAL.getValueUnsafe());
            pk.addRibbon(RibbonRegistry.BEST_FRIENDS.getValueUnsafe());
            pk.setFriendship(252);
            // A fresh random UUID is made on every trade, so no two of these Pokemon share an
            // original-trainer id, even though all of them carry the same name.
            pk.setOriginalTrainer(UUID.randomUUID(), "Santa-Trader");
            // All changes are made on pk first and then written back to the event in one call.
            event.setTradedPokemon(pk);
            // A random pair overwrites the exchange and offer fields of this trader's pair in
            // place, so the kept NPC next offers a different trade.
            TradePair tr = PossibleTradeList.getRandomTrade();
            event.getTradePair().exchange = tr.exchange;
            event.getTradePair().offer = tr.offer;
        }
    }


    //MAIN CALCS
    @SubscribeEvent
    public void liquidluck(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof PlayerEntity) {
            // The checks run left to right: not the remote side, the item equals
            // Items.field_151068_bn, func_77948_v holds, and the tag has the MagicPotion key.
            // requireNonNull throws if the tag is null, rather than failing the test.
            if (!event.getEntity().field_70170_p.field_72995_K && event.getItem().func_77973_b().equals(Items.field_151068_bn) && event.getItem().func_77948_v() && Objects.requireNonNull(event.getItem().func_77978_p()).func_74764_b("MagicPotion")) {
                // The enchantment list's toString is the switch key, so it must match a case
                // exactly, including the "s" level suffix and the escaped quotes. Any other string
                // pulls only the entities caught by the check before the switch.
                String idswitch = event.getItem().func_77986_q().toString();
                ServerWorld world = (ServerWorld) event.getEntity().field_70170_p;
                PlayerEntity player = ((PlayerEntity) event.getEntity());
                Pokemon anticrash = PokemonFactory.create(PixelmonSpecies.MEOWTH.getValueUnsafe());
                // When the team is empty, s1 is a newly created MEOWTH, so cases 14 and 15 compare
                // against that species' nature and yields.
                Pokemon s1 = (PixelmonCommandUtils.getPlayerStorage(((ServerPlayerEntity) player)).getTeam().size() != 0) ? PixelmonCommandUtils.getPlayerStorage(((ServerPlayerEntity) player)).getTeam().get(0) : anticrash;
                PlayerPartyStorage storage = StorageProxy.getParty(((ServerPlayerEntity) player));
                // The used stack is replaced with the empty stack, so nothing is left in hand
                // after drinking.
                event.setResultStack(ItemStack.field_190927_a);
                // Every entity from the world stream is collected and then filtered by type, so
                // the cost grows with the whole world's entity count.
                for (Entity entity : world.getEntities().collect(Collectors.toList())) {
                    if (entity instanceof PixelmonEntity) {
                        PixelmonEntity pixelmon = (PixelmonEntity) entity;
                        // The empty branch skips owned entities, entities in battle, and any whose
                        // func_70032_d is 70 or more.
                        if (pixelmon.hasOwner() || pixelmon.battleController != null || pixelmon.func_70032_d(event.getEntity()) >= 70) {
                        } else {
                            // Entities that are both uncatchable and unbattleable with level 0 or
                            // below are pulled whatever the potion.
                            if (pixelmon.isUncatchable() && pixelmon.isUnbattleable() && pixelmon.getPokemon().getPokemonLevel() <= 0) {
                                cookiePull(pixelmon, player);
                            } else {
                                switch (idswitch) {
                                    // Level 10: non-legendary, non-boss, level below both the
                                    // party average and 40, and func_70032_d under 40, tighter
                                    // than the outer 70. With a party average of 25, a level 20
                                    // target qualifies and a level 30 one does not.
                                    case "[{lvl:10s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() &&
                                                pixelmon.getPokemon().getPokemonLevel() < storage.getAverageLevel() &&
                                                pixelmon.getPokemon().getPokemonLevel() < 40 && pixelmon.func_70032_d(event.getEntity()) < 40) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    // Level 11 needs getPercentage(1) of at least 50 and at least
                                    // one IV at 31.
                                    case "[{lvl:11s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() &&
                                                pixelmon.getPokemon().getIVs().getPercentage(1) >= 50 &&
                                                hasPerfectIV(pixelmon)) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    // Level 12 needs a held item that is not empty.
                                    case "[{lvl:12s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && !pixelmon.getPokemon().getHeldItem().func_190926_b()) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    // Level 13 is the only case that selects legendaries or
                                    // bosses; every other case excludes them.
                                    case "[{lvl:13s,id:\"minecraft:binding_curse\"}]":
                                        if (pixelmon.isLegendary() || pixelmon.isBossPokemon()) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    case "[{lvl:14s,id:\"minecraft:binding_curse\"}]":
                                        // Level 14 compares natures with s1, the first party slot.
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && pixelmon.getPokemon().getNature().equals(s1.getNature())) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    case "[{lvl:15s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && sameEvyieldStat(pixelmon, s1)) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    // Level 16 picks species the player's Pokédex does not list as
                                    // caught.
                                    case "[{lvl:16s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && !storage.playerPokedex.hasCaught(pixelmon.getSpecies())) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    case "[{lvl:17s,id:\"minecraft:binding_curse\"}]":
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && pixelmon.getPokemon().hasHiddenAbility()) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                    case "[{lvl:18s,id:\"minecraft:binding_curse\"}]":
                                        // Level 18 needs scaleOrdinal above 4, so ordinals 0 to 4
                                        // never match.
                                        if (!pixelmon.isLegendary() && !pixelmon.isBossPokemon() && pixelmon.getPokemon().getGrowth().scaleOrdinal > 4) {
                                            cookiePull(pixelmon, player);
                                        }
                                        break;
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
