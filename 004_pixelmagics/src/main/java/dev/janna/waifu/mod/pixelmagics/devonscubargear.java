/*
 * Adds two Pixelmon extras tied to the Devon scuba gear item, reading all it needs from the event
 * and the player's inventory. On each player tick the code finds a plain, unenchanted scuba gear
 * and replaces that slot with the item ItemDistributionererer.getDevon supplies. When a Pokémon
 * arrives with cause "PokeBall" and the player holds a gear whose enchantment list reads exactly
 * binding curse level 10, the code builds a colour-coded summary card and sends it as chat text
 * with a hover. The two scans share one loop shape and differ only in which gear they accept.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.Ribbon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.util.helpers.TextHelper;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.specialAttacks.basic.HiddenPower;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class devonscubargear {
    //Devon Scuba Gear Systems
    @SubscribeEvent
    public void devonreplacer(TickEvent.PlayerTickEvent e){
        // The scan runs only on ticks that ModFile.PlayerIsTicking accepts, not on every tick
        // event.
        if(ModFile.PlayerIsTicking(e)) {
            // Only one slot is replaced per accepted tick, so several plain gears are converted
            // over successive ticks, highest slot first.
            int slot = hasbasedevon(e.player);
            if (slot >= 0) {
                //does player have a BASE gear? then give him a Devongear.
                e.player.field_71071_by.func_70299_a(slot, ItemDistributionererer.getDevon(e.player));
            }
        }
    }
    /**
     * Every slot is checked and the loop never stops early, so the highest matching index wins;
     * with plain gear in slots 3 and 20 the result is 20, and with none it is -1.
     */
    public int hasbasedevon(PlayerEntity p){
        int slot=-1;
        for(int i=0; i < p.field_71071_by.func_70302_i_(); i++){
            if(p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.devon_scuba_gear)) {
                if(!p.field_71071_by.func_70301_a(i).func_77948_v()){
                    //Item is a Base Devon Item
                    slot = i;
                }
            }
        }
        return slot;
    }
    /**
     * The match needs the enchantment list's string form to equal the text exactly, so an extra
     * enchantment, another level or a different order fails the check; like hasbasedevon it
     * returns the highest matching slot or -1.
     */
    public int hasdevongear(PlayerEntity p){
        int slot=-1;
        for(int i=0; i < p.field_71071_by.func_70302_i_(); i++){
            if(p.field_71071_by.func_70301_a(i).func_77973_b().equals(PixelmonItems.devon_scuba_gear)) {
                if(p.field_71071_by.func_70301_a(i).func_77986_q().toString().equals("[{lvl:10s,id:\"minecraft:binding_curse\"}]")) {
                    //Item is a devon gear
                    slot = i;
                }
            }
        }
        return slot;
    }
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void chatInfo(PokemonReceivedEvent e) {
        // Any other receive cause is ignored; LOWEST priority makes this listener run after the
        // others on the event.
        if(e.getCause().equals("PokeBall") && hasdevongear(e.getPlayer())>=0) {
            Pokemon px = e.getPokemon();
            // Each piece starts with its own § colour code so the pieces can be joined in any
            // order without colours bleeding over.
            String Name = " §a" + px.getSpecies().getLocalizedName().replace("pixelmon.", "");
            // Palette and form text are added only when they are not the default, otherwise they
            // add an empty string.
            String Skin = px.isDefaultPalette() ? "" : " §6" + px.getPalette().getLocalizedName();
            String Form = px.isDefaultForm() ? "" : " §b" + px.getForm().getLocalizedName();
            String DEX = " §e#" + px.getSpecies().getFormattedDex();
            String LVL = "§2Lv. " + px.getPokemonLevel();
            String gender;
            // Male and female get their symbols; every other gender value falls through to a grey
            // dot.
            if (px.getGender().equals(Gender.MALE)) {
                gender = " §3\u2642§f";
            } else if (px.getGender().equals(Gender.FEMALE)) {
                gender = " §d\u2640§f";
            } else {
                gender = " §7\u2022§f";
            }

            // The dynamax level is appended in brackets only when above zero, so level 0 shows
            // nothing.
            if (px.getDynamaxLevel() > 0) LVL += " §d(§5" + px.getDynamaxLevel() + "§d)";

            String HAPPINESS = "";
            int friendship = px.getFriendship();
            // Checks run from the top band down, so the first match wins: 249 gives three pink
            // hearts, 200 fails "> 200" and gives one pink heart, 0 gives a dark heart; a negative
            // value leaves the text empty.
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
            String PKRS = "";
            if (px.getPokerus() != null) {
                PKRS = " §4[§c☣§4]§f";
            }

            String LINE1 = LVL + gender + Form + Skin + Name + DEX + HAPPINESS + PKRS + "\n";
            // The hidden power type is worked out from the owner, the Pokémon and its IVs, and
            // only its localized name is kept.
            String HPtype = HiddenPower.getHiddenPowerType
                    (px.getOwnerPlayer(), px, px.getIVs(), "Holo").getLocalizedName();
            String OT = "§7OT: §f" + px.getOriginalTrainer() + "\n";

            String GROWTH = "§7Growth: §f" + px.getGrowth().getLocalizedName() + "\n";
            // An empty held stack adds nothing; when the held-item name contains "air", the
            // stack's item text is used instead, with the "1 " count prefix removed.
            String HeldItem = px.getHeldItem().func_190926_b() ? "" : "§7HeldItem: §f" +
                    (px.getHeldItemAsItemHeld().getLocalizedName().contains("air") ?
                            px.getHeldItem().func_77973_b().func_190903_i().toString().replace("1 ","") :
                            px.getHeldItemAsItemHeld().getLocalizedName()) + "\n";
            StringBuilder Ribbons = new StringBuilder();
            // Ribbon names are joined with three spaces, and the whole line is left out when there
            // are none.
            if (!px.getRibbons().isEmpty()) {
                Ribbons.append("§5Ribbons: §d");
                for (Ribbon r : px.getRibbons()) {
                    Ribbons.append(r.getType().getValueUnsafe().getLocalizedName()).append("   ");
                }
                Ribbons.append("\n§f");
            }
            String Ball = "§7Ball: §f" + px.getBall().getLocalizedName().replace("item.pixelmon.", "") + "\n";
            String Ability = "§7Ability: §f" + (px.getAbility() == null ?
                    "§4java.lang.NullPointerException" : px.getAbility().getLocalizedName()) +
                    (px.hasHiddenAbility() ? " §e[§6HA§e]§f\n" : "\n");
            String Nature = "§7Nature: §f";
            // A marker is placed before the nature name whenever a mint nature is set.
            if (px.getMintNature() != null) Nature += "§e\u26E8 §f";
            // The raised and lowered stats both come from the shown nature, which may be the mint nature.
            Nature += (px.getNature().getLocalizedName() + "   §a" +
                    px.getNature().getIncreasedStat().getLocalizedName() + "§f §c" +
                    px.getNature().getDecreasedStat().getLocalizedName() + "§f\n");
            StringBuilder Moves = new StringBuilder();
            Moves.append("\n§b----------- Moves -----------§f\n§7");
            for (Attack attack : px.getMoveset()) {
                Moves.append(attack.getMove().getTranslatedName().getString());
                // PP level 3, 2 and 1 each get their own yellow glyph after the move name; level 0
                // gets none.
                if (attack.ppLevel == 3) Moves.append("§e\u2042§7");
                else if (attack.ppLevel == 2) Moves.append("§e\u2051§7");
                else if (attack.ppLevel == 1) Moves.append("§e\u204E§7");

                Moves.append("  ");
            }
            Moves.append("\n§f");
            String StatName = "\n§bHP  ATK DEF SPA SPD SPE   §bH.P: §3" + HPtype + "\n";
            // IV colours: 30 and up is gold, 10 to 29 white, 9 and below grey with a trailing
            // space so one-digit values keep the width of two-digit ones.
            String IVA = px.getIVs().getStat(BattleStatsType.ATTACK) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.ATTACK)
                    : (px.getIVs().getStat(BattleStatsType.ATTACK) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.ATTACK) : " §7" + px.getIVs().getStat(BattleStatsType.ATTACK) + " ");
            String IVD = px.getIVs().getStat(BattleStatsType.DEFENSE) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.DEFENSE)
                    : (px.getIVs().getStat(BattleStatsType.DEFENSE) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.DEFENSE) : " §7" + px.getIVs().getStat(BattleStatsType.DEFENSE) + " ");
            String IVHP = px.getIVs().getStat(BattleStatsType.HP) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.HP)
                    : (px.getIVs().getStat(BattleStatsType.HP) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.HP) : " §7" + px.getIVs().getStat(BattleStatsType.HP) + " ");
            String IVSA = px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK)
                    : (px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) : " §7" + px.getIVs().getStat(BattleStatsType.SPECIAL_ATTACK) + " ");
            String IVSD = px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE)
                    : (px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : " §7" + px.getIVs().getStat(BattleStatsType.SPECIAL_DEFENSE) + " ");
            String IVSP = px.getIVs().getStat(BattleStatsType.SPEED) >= 30 ? " §6" + px.getIVs().getStat(BattleStatsType.SPEED)
                    : (px.getIVs().getStat(BattleStatsType.SPEED) > 9 ? " §f" + px.getIVs().getStat(BattleStatsType.SPEED) : " §7" + px.getIVs().getStat(BattleStatsType.SPEED) + " ");
            // The IV percentage turns gold only above 98; the text itself comes from
            // getPercentageString.
            String IVP = px.getIVs().getPercentage(1) > 98 ? "§6" + px.getIVs().getPercentageString(1) : "§f" + px.getIVs().getPercentageString(1);

            // EV colours: above 250 gold, 100 to 250 white with no padding, 10 to 99 a leading
            // space, 9 and below grey with leading and trailing spaces, so each column keeps about
            // three characters.
            String EVA = px.getEVs().getStat(BattleStatsType.ATTACK) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.ATTACK)
                    : (px.getEVs().getStat(BattleStatsType.ATTACK) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.ATTACK) : (px.getEVs().getStat(BattleStatsType.ATTACK) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.ATTACK) : " §7" + px.getEVs().getStat(BattleStatsType.ATTACK) + " "));
            String EVD = px.getEVs().getStat(BattleStatsType.DEFENSE) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.DEFENSE)
                    : (px.getEVs().getStat(BattleStatsType.DEFENSE) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.DEFENSE) : (px.getEVs().getStat(BattleStatsType.DEFENSE) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.DEFENSE) : " §7" + px.getEVs().getStat(BattleStatsType.DEFENSE) + " "));
            String EVHP = px.getEVs().getStat(BattleStatsType.HP) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.HP)
                    : (px.getEVs().getStat(BattleStatsType.HP) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.HP) : (px.getEVs().getStat(BattleStatsType.HP) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.HP) : " §7" + px.getEVs().getStat(BattleStatsType.HP) + " "));
            String EVSA = px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK)
                    : (px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) : (px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) : " §7" + px.getEVs().getStat(BattleStatsType.SPECIAL_ATTACK) + " "));
            String EVSD = px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE)
                    : (px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : (px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) : " §7" + px.getEVs().getStat(BattleStatsType.SPECIAL_DEFENSE) + " "));
            String EVSP = px.getEVs().getStat(BattleStatsType.SPEED) > 250 ? "§6" + px.getEVs().getStat(BattleStatsType.SPEED)
                    : (px.getEVs().getStat(BattleStatsType.SPEED) >= 100 ? "§f" + px.getEVs().getStat(BattleStatsType.SPEED) : (px.getEVs().getStat(BattleStatsType.SPEED) > 9 ? " §f" + px.getEVs().getStat(BattleStatsType.SPEED) : " §7" + px.getEVs().getStat(BattleStatsType.SPEED) + " "));
            // The total is scaled to tenths of a percent and rounded: 255 gives 500.0 / 10 = 50.0,
            // 510 gives 100.0, and 1 gives round(1.96) = 2, so 0.2.
            double evt = (double)Math.round(((px.getEVs().getTotal()/510.0) * 1000)) / 10;
            // Only totals 506 to 510 turn gold.
            String EVP = px.getEVs().getTotal() > 505 ? "§6"+evt : "§f"+evt;

            // Each stat gets a yellow marker when hyper-trained and an empty string otherwise.
            String HIVH = px.getIVs().isHyperTrained(BattleStatsType.HP) ? " §e\uD800\uDF4A§f " : "";
            String HIVA = px.getIVs().isHyperTrained(BattleStatsType.ATTACK) ? " §e\uD800\uDF4A§f " : "";
            String HIVD = px.getIVs().isHyperTrained(BattleStatsType.DEFENSE) ? " §e\uD800\uDF4A§f " : "";
            String HIVSA = px.getIVs().isHyperTrained(BattleStatsType.SPECIAL_ATTACK) ? " §e\uD800\uDF4A§f " : "";
            String HIVSD = px.getIVs().isHyperTrained(BattleStatsType.SPECIAL_DEFENSE) ? " §e\uD800\uDF4A§f " : "";
            String HIVSP = px.getIVs().isHyperTrained(BattleStatsType.SPEED) ? " §e\uD800\uDF4A§f " : "";

            String EV = EVHP + " " + EVA + " " + EVD + "   " + EVSA + " " + EVSD + " " + EVSP + "  §7(" + EVP + "%§7 EV)§f";
            String IV = IVHP + " " + IVA + " " + IVD + "   " + IVSA + " " + IVSD + " " + IVSP + "  §7(" + IVP + "%§7 IV)§f";
            String HIVT = HIVH + " " + HIVA + " " + HIVD + "   " + HIVSA + " " + HIVSD + " " + HIVSP;
            // With no markers HIVT holds only separator spaces, which trim to empty, so the extra
            // line break is added only when at least one stat is hyper-trained.
            String HIVTANY = HIVT.trim().isEmpty() ? "" : "\n";

            StringBuilder flags = new StringBuilder();
            if (!px.getFlags().isEmpty()) {
                flags.append("\n§8");
                for (String f :
                        px.getFlags()) {
                    flags.append(f).append(" ");
                }
                // "partner" is added only inside the flags block, so it is shown only when the
                // Pokémon also has at least one flag.
                if (px.getPersistentData().func_74764_b("Partner")) flags.append("partner");
            }

            // The hover card's lines are set by this concatenation order; each piece carries its
            // own trailing or leading line break.
            String HOVER = LINE1 + OT + Nature + Ability + GROWTH + HeldItem + Ball + Ribbons + Moves + StatName + EV + "\n" + IV + HIVTANY + HIVT + flags;
            String POKE = "§7Devon Scuba Gear§f> §6[§e" + px.getDisplayNameWithRibbon().getString() + "§6]§f";

            // The player sees only the bracketed display name; the full card appears when the
            // pointer rests on it.
            e.getPlayer().func_145747_a(TextHelper.combine(TextHelper.textWithShowTextHover(POKE, HOVER)), Util.field_240973_b_);
        }
    }
}
