/*
 * Turns a holocaster item into a chat broadcast of an owned Pixelmon's full details, and swaps
 * plain holocasters in player inventories for the item that ItemDistributionererer.getHOLO builds.
 * Both handlers are instance methods for an event bus. holocasterReplacer scans each ticking
 * player's inventory through hasholocaster and replaces one matching stack per tick. onHOLO reacts
 * when a player right-clicks an owned Pixelmon while holding a caster that passes the opposite
 * func_77948_v() check. It builds a coloured summary and sends it server-wide. The static cd
 * timestamp is shared by every player, so in holoperm mode one cast starts the cooldown for all.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.Ribbon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.util.helpers.TextHelper;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.specialAttacks.basic.HiddenPower;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Holds no per-instance state; only the static cooldown fields are shared between calls.
 */
public class Holocast {
    @SubscribeEvent
    public void holocasterReplacer(TickEvent.PlayerTickEvent e) {
        // The inventory scan runs only when ModFile.PlayerIsTicking accepts the event.
        if (ModFile.PlayerIsTicking(e)) {
            int slot = hasholocaster(e.player);
            // A slot of -1 means no caster was found, so the inventory is left untouched.
            if (slot >= 0) {
                // The found stack is overwritten with the result of getHOLO for this player,
                // passing the old stack's func_190916_E() value. Only one slot is handled per
                // tick, so several plain casters are swapped over successive ticks.
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getHOLO(e.player, e.player.field_71071_by.func_70301_a(slot).func_190916_E()));
            }
        }
    }

    /**
     * Returns the index of the last slot whose item is the holocaster and fails func_77948_v(), or
     * -1 if none does. The loop never breaks, so matches at slots 3 and 7 give 7.
     */
    public int hasholocaster(PlayerEntity p) {
        int slot = -1;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            if (p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.holo_caster) && !p.field_71071_by.func_70301_a(i).func_77948_v()) {
                slot = i;
            }
        }
        return slot;
    }

    /**
     * Timestamp of the last permitted cast in holoperm mode, set when the class loads. Being
     * static, it is shared by all players and all Holocast instances.
     */
    public static long cd = System.currentTimeMillis();
    /**
     * Cooldown length: the configured holopermcd multiplied by 1000 and made non-negative. It is
     * computed once when the class initializes.
     */
    public static long cdconfig = Math.abs(WaifuLoader.holopermcd.get() * 1000);

    @SubscribeEvent
    public void onHOLO(PlayerInteractEvent.EntityInteract e) {
        // Only main-hand interactions go on, so the off-hand event for the same click does nothing
        // here.
        if (e.getHand().equals(Hand.MAIN_HAND)) {
            // Limits the handler to server-side players, so the broadcast at the end runs on the
            // server.
            if (e.getEntity() instanceof ServerPlayerEntity) {
                if (e.getTarget() instanceof PixelmonEntity && ((PixelmonEntity) e.getTarget()).hasOwner()) {
                    // Requires the caster to pass func_77948_v(), the reverse of hasholocaster's
                    // test, so casters that the tick handler would replace never reach this
                    // branch.
                    if (e.getPlayer().func_184614_ca().func_77973_b().equals(PixelmonItems.holo_caster) && e.getPlayer().func_184614_ca().func_77948_v()) {
                        // Cancellation happens before the owner, enchantment and cooldown checks.
                        // Any such click on an owned Pixelmon with this caster is cancelled, even
                        // when no message follows.
                        e.setCanceled(true);
                        Pokemon px = ((PixelmonEntity) e.getTarget()).getPokemon();
                        // only the owner may cast, and only with the holocaster carrying exactly the mod's curse enchantment
                        if (e.getPlayer().func_200200_C_().getString().equals(px.getOwnerName()) && e.getPlayer().func_184614_ca().func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]") && (WaifuLoader.holoperm.get() && (aGlobal.globaltime - cd) > cdconfig || !WaifuLoader.holoperm.get())) {
                            // With holoperm off there is no cooldown, and func_190918_g(1) is
                            // applied to the held stack instead. With it on, the held item is kept
                            // and the shared timestamp is restarted.
                            if (!WaifuLoader.holoperm.get()) {
                                e.getPlayer().func_184614_ca().func_190918_g(1);
                            } else {
                                cd = System.currentTimeMillis();
                            }

                            // If the current form lists no hidden abilities but the Pokemon is
                            // marked as having one, the flag is cleared on the Pokemon itself
                            // before anything is shown.
                            boolean HA = px.getSpecies().getForm(px.getForm().getName()).getAbilities().hasHiddenAbilities();
                            if (!HA && px.hasHiddenAbility()) {
                                px.setHA(false);
                            }
                            // Each text piece starts with its own § colour code and a leading
                            // space. Pieces that don't apply are left empty so that LINE1 closes
                            // up.
                            String Name = " §a" + px.getSpecies().getLocalizedName().replace("pixelmon.", "");
                            String Skin = " §6";
                            String Form = " §b";
                            String DEX = "";
                            if (px.isDefaultPalette()) {
                                Skin = "";
                            } else {
                                Skin += px.getPalette().getLocalizedName();
                            }
                            if (px.isDefaultForm()) {
                                Form = "";
                            } else {
                                Form += px.getForm().getLocalizedName();
                            }
                            DEX = " §e#" + px.getSpecies().getFormattedDex();
                            String gender;
                            String LVL = "§2Lv. " + px.getPokemonLevel();
                            // Any gender other than male or female, such as genderless, gets the
                            // grey dot.
                            if (px.getGender().equals(Gender.MALE)) {
                                gender = " §3♂§f";
                            } else if (px.getGender().equals(Gender.FEMALE)) {
                                gender = " §d♀§f";
                            } else {
                                gender = " §7•§f";
                            }
                            if (px.getDynamaxLevel() > 0) {
                                LVL += " §d(§5" + px.getDynamaxLevel() + "§d)";
                            }
                            String HAPPINESS = "";
                            int friendship = px.getFriendship();
                            // Friendship is bucketed by strict lower bounds. For example, 255
                            // shows three pink hearts, 201 two, 120 one yellow and 30 one dark
                            // grey. A negative value leaves HAPPINESS empty.
                            if (friendship > 248) {
                                HAPPINESS = " §d♥♥♥§f";
                            } else if (friendship > 200) {
                                HAPPINESS = " §d♥♥§f";
                            } else if (friendship > 150) {
                                HAPPINESS = " §d♥§f";
                            } else if (friendship > 100) {
                                HAPPINESS = " §e♥§f";
                            } else if (friendship > 50) {
                                HAPPINESS = " §f♥§f";
                            } else if (friendship >= 0) {
                                HAPPINESS = " §8♥§f";
                            }
                            // The single space keeps CAUSE apart from the hearts when there is no
                            // Pokerus.
                            String PKRS = " ";
                            if (px.getPokerus() != null) {
                                PKRS = " §4[§c☣§4]§f ";
                            }
                            String CAUSE = "";
                            // CAUSE is shown only when the persistent data holds a "cause" key.
                            if (px.getPersistentData().func_74764_b("cause")) {
                                CAUSE = "§8" + px.getPersistentData().func_74779_i("cause");
                            }
                            String LINE1 = LVL + gender + Form + Skin + Name + DEX + HAPPINESS + PKRS + CAUSE + "\n";
                            // The Hidden Power type is derived from the owner and IVs, and is
                            // shown later in the stat header.
                            String HPtype = HiddenPower.getHiddenPowerType(px.getOwnerPlayer(), px, px.getIVs(), "Holo").getLocalizedName();
                            String OT = "§7OT: §f" + px.getOriginalTrainer() + "\n";
                            String GROWTH = "§7Growth: §f" + px.getGrowth().getLocalizedName() + "\n";
                            String HeldItem = "";
                            if (!px.getHeldItem().func_190926_b()) {
                                // When the held item's localized name contains "air", the text
                                // falls back to func_190903_i() of the held item's item as a
                                // string, with "1 " removed.
                                HeldItem = "§7HeldItem: §f" + (px.getHeldItemAsItemHeld().getLocalizedName().contains("air") ? px.getHeldItem().func_77973_b().func_190903_i().toString().replace("1 ", "") : px.getHeldItemAsItemHeld().getLocalizedName()) + "\n";
                            }
                            String Ribbons = "";
                            if (!px.getRibbons().isEmpty()) {
                                Ribbons = "§5Ribbons: §d";
                                for (Ribbon r : px.getRibbons()) {
                                    // Ribbon names are joined with three spaces. The block ends
                                    // with a newline and a §f reset, so the Moves header starts on
                                    // a fresh line.
                                    Ribbons += r.getType().getValueUnsafe().getLocalizedName() + "   ";
                                }
                                Ribbons += "\n§f";
                            }

                            String Ball = "§7Ball: §f" + px.getBall().getLocalizedName().replace("item.pixelmon.", "") + "\n";
                            // A null ability prints a red placeholder instead of throwing, so the
                            // rest of the hover still renders.
                            String Ability = "§7Ability: §f" + (px.getAbility() == null ? "§4java.lang.NullPointerException" : px.getAbility().getLocalizedName()) + (px.hasHiddenAbility() ? " §e[§6HA§e]§f\n" : "\n");
                            String Nature = "§7Nature: §f";

                            // A mint nature is marked with a yellow shield before the nature name.
                            if (px.getMintNature() != null) {
                                Nature += "§e⛨ §f";
                            }

                            // The raised stat is shown in green and the lowered stat in red after
                            // the nature name.
                            Nature += px.getNature().getLocalizedName() + "   §a" + px.getNature().getIncreasedStat().getLocalizedName() + "§f §c" + px.getNature().getDecreasedStat().getLocalizedName() + "§f\n";
                            String Moves = "\n§b----------- Moves -----------§f\n§7";
                            for (Attack attack : px.getMoveset()) {
                                Moves += attack.getMove().getTranslatedName().getString();
                                // Each move gets a marker for ppLevel 3, 2 or 1. Level 0 or any
                                // other value adds nothing, and moves are separated by two spaces.
                                if (attack.ppLevel == 3) {
                                    Moves += "§e⁂§7";
                                } else if (attack.ppLevel == 2) {
                                    Moves += "§e⁑§7";
                                } else if (attack.ppLevel == 1) {
                                    Moves += "§e⁎§7";
                                }
                                Moves += "  ";
                            }
                            Moves = Moves + "\n§f";
                            String StatName = "\n§bHP  ATK DEF SPA SPD SPE   §bH.P: §3" + HPtype + "\n";
                            // Each IV cell is three visible characters wide, so columns line up
                            // under the header. For example, 31 gives " §631" (gold), 15 gives "
                            // §f15", and 5 gives " §75 ", where the trailing space pads the single
                            // digit.
                            String IVA = px.getIVs().getStat(BattleStatsType.ATTACK) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.ATTACK) : px.getIVs().getStat(BattleStatsType.ATTACK) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.ATTACK) : " §7" + px.getIVs().getStat(BattleStatsType.ATTACK) + " ";
                            String IVD = px.getIVs().getStat(BattleStatsType.DEFENSE) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.DEFENSE) : px.getIVs().getStat(BattleStatsType.DEFENSE) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.DEFENSE) : " §7" + px.getIVs().getStat(BattleStatsType.DEFENSE) + " ";
                            String IVHP = px.getIVs().getStat(BattleStatsType.HP) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.HP) : px.getIVs().getStat(BattleStatsType.HP) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.HP) : " §7" + px.getIVs().getStat(BattleStatsType.HP) + " ";
                            String IVSA = px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) : px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) : " §7" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) + " ";
                            String IVSD = px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : " §7" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) + " ";
                            String IVSP = px.getIVs().getStat(BattleStatsType.SPEED) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPEED) : px.getIVs().getStat(BattleStatsType.SPEED) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPEED) : " §7" + px.getIVs().getStat(BattleStatsType.SPEED) + " ";
                            // The IV percentage turns gold only above 98.
                            String IVP = px.getIVs().getPercentage(1) > 98 ? "§6" + px.getIVs().getPercentageString(1) : "§f" + px.getIVs().getPercentageString(1);
                            // EV cells are also three characters wide. For example, 252 gives
                            // "§6252" (gold above 250), 150 gives "§f150", 50 gives " §f50", and 4
                            // gives " §74 ".
                            String EVA = px.getEVs().getStat(BattleStatsType.ATTACK) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.ATTACK) : px.getEVs().getStat(BattleStatsType.ATTACK) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.ATTACK) : px.getEVs().getStat(BattleStatsType.ATTACK) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.ATTACK) : " §7" + px.getEVs().getStat(BattleStatsType.ATTACK) + " ";
                            String EVD = px.getEVs().getStat(BattleStatsType.DEFENSE) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.DEFENSE) : px.getEVs().getStat(BattleStatsType.DEFENSE) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.DEFENSE) : px.getEVs().getStat(BattleStatsType.DEFENSE) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.DEFENSE) : " §7" + px.getEVs().getStat(BattleStatsType.DEFENSE) + " ";
                            String EVHP = px.getEVs().getStat(BattleStatsType.HP) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.HP) : px.getEVs().getStat(BattleStatsType.HP) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.HP) : px.getEVs().getStat(BattleStatsType.HP) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.HP) : " §7" + px.getEVs().getStat(BattleStatsType.HP) + " ";
                            String EVSA = px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) : px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) : px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) : " §7" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) + " ";
                            String EVSD = px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : " §7" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) + " ";
                            String EVSP = px.getEVs().getStat(BattleStatsType.SPEED) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPEED) : px.getEVs().getStat(BattleStatsType.SPEED) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPEED) : px.getEVs().getStat(BattleStatsType.SPEED) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPEED) : " §7" + px.getEVs().getStat(BattleStatsType.SPEED) + " ";
                            // The EV total as a percentage of 510 with one decimal place. For
                            // example, 255 gives round(500.0)/10 = 50.0, and 508 gives
                            // round(996.08)/10 = 99.6.
                            double evt = (Math.round((px.getEVs().getTotal() / 510D) * 1000)) / 10D;
                            // Only totals above 505 are coloured gold.
                            String EVP = px.getEVs().getTotal() > 505 ? "§6" + evt : "§f" + evt;
                            // Each hyper-trained stat gets a yellow marker in its column, and
                            // every other stat stays empty.
                            String HIVH = px.getIVs().isHyperTrained(BattleStatsType.HP) ? " §e\ud800\udf4a§f " : "";
                            String HIVA = px.getIVs().isHyperTrained(BattleStatsType.ATTACK) ? " §e\ud800\udf4a§f " : "";
                            String HIVD = px.getIVs().isHyperTrained(BattleStatsType.DEFENSE) ? " §e\ud800\udf4a§f " : "";
                            String HIVSA = px.getIVs().isHyperTrained(BattleStatsType.SPECIAL_ATTACK) ? " §e\ud800\udf4a§f " : "";
                            String HIVSD = px.getIVs().isHyperTrained(BattleStatsType.SPECIAL_DEFENSE) ? " §e\ud800\udf4a§f " : "";
                            String HIVSP = px.getIVs().isHyperTrained(BattleStatsType.SPEED) ? " §e\ud800\udf4a§f " : "";
                            String EV = EVHP + " " + EVA + " " + EVD + "   " + EVSA + " " + EVSD + " " + EVSP + "  §7(" + EVP + "%§7 EV)§f";
                            String IV = IVHP + " " + IVA + " " + IVD + "   " + IVSA + " " + IVSD + " " + IVSP + "  §7(" + IVP + "%§7 IV)§f";
                            String HIVT = HIVH + " " + HIVA + " " + HIVD + "   " + HIVSA + " " + HIVSD + " " + HIVSP;
                            // HIVT always contains the joining spaces, so trimming shows whether
                            // any marker exists. The extra line break is added only in that case.
                            String HIVTANY = HIVT.trim().isEmpty() ? "" : "\n";
                            String flags = "";
                            if (!px.getFlags().isEmpty()) {
                                flags = "\n§8";
                                for (String f : px.getFlags()) {
                                    flags += f + " ";
                                }
                                // "partner" is appended only when the Pokemon has at least one
                                // flag and its persistent data holds a "Partner" key. The Pokemon
                                // is read again from the target entity here.
                                if (((PixelmonEntity) e.getTarget()).getPokemon().getPersistentData().func_74764_b("Partner")) {
                                    flags += "partner";
                                }
                            }

                            // Sets the hover order: header line, trainer and nature details,
                            // moves, stat header, EV row, IV row, then the optional hyper-training
                            // row and flags.
                            String HOVER = LINE1 + OT + Nature + Ability + GROWTH + HeldItem + Ball + Ribbons + Moves + StatName + EV + "\n" + IV + HIVTANY + HIVT + flags;
                            // The holoNickname config chooses between the display name with ribbon
                            // and the localized name, where "pixelmon.p-" is rewritten to
                            // "Partner-".
                            String POKE = WaifuLoader.holoNickname.get() ? "§6[§e" + px.getDisplayNameWithRibbon().getString() + "§6]§f" : "§6[§e" + px.getLocalizedName().replace("pixelmon.p-", "Partner-") + "§6]§f";
                            String lang = LangLoader.message_holocast.get();
                            // TextHelper.combine joins the Holo Cast prefix with the player name,
                            // the language message, and a component that shows POKE with HOVER as
                            // its hover text. The result is sent through the current server with
                            // ChatType.CHAT.
                            ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(TextHelper.combine("§3[§bHolo Cast§3] §f" + e.getPlayer().func_200200_C_().getString() + " §7", lang, TextHelper.textWithShowTextHover(POKE, HOVER)), ChatType.CHAT, Util.field_240973_b_);
                        }
                    }
                }
            }
        }
    }
}
