/*
 * Gates Pixelmon gym content on badges, which are strings from gymleaders held in a player's
 * func_184216_O entries, and ties Pokémon level caps to how many of them a player has. Leaders,
 * shop NPCs, tutors and statues are marked by carrying one of those same strings; getLeader finds
 * it, and hasGymBadge, getBadgeCount and hasMinBadges compare it with the player's entries. Forge
 * handlers block shops and tutors, punish badge-less players near leader statues, vet and prepare
 * trainer battles on start, and record badges and a scoreboard value on a win. The cap handlers
 * share isOverLevelCap to stop experience and level-ups and to hobble over-cap Pokémon in battle.
 * initTrainers must fill gymleaders before any leader is recognised, and instances need a running
 * server because the scoreboard field reads it at construction.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.battles.BattleAIMode;
import com.pixelmonmod.pixelmon.api.command.PixelmonCommandUtils;
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.LevelUpEvent;
import com.pixelmonmod.pixelmon.api.events.battles.AttackEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.npc.NPCEvent;
import com.pixelmonmod.pixelmon.api.events.npc.NPCTutorEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.ribbon.RibbonRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.attacks.Effectiveness;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTutor;
import com.pixelmonmod.pixelmon.entities.npcs.registry.ServerNPCRegistry;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;
import com.pixelmonmod.pixelmon.init.registry.EffectRegistration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class GymTrainers {
    /**
     * Shared by every instance and empty until initTrainers runs. While it is empty, no entity
     * counts as a leader and no player entry counts as a badge.
     */
    static List<String> gymleaders = new ArrayList<String>();
    /**
     * Each string here is both the marker on a leader NPC and the badge entry a player holds for
     * beating it. Adding a badge also needs a matching case in hasMinBadges and a setting in
     * WaifuLoaderGym; without the case, hasMinBadges falls to its default and onGymStart refuses
     * the battle. Calling this twice adds duplicates, which the contains lookups ignore.
     */
    public static void initTrainers() {
        gymleaders.add("aisu_badge");
        gymleaders.add("bagu_badge");
        gymleaders.add("balance_badge");
        gymleaders.add("basic_badge");
        gymleaders.add("beacon_badge");
        gymleaders.add("bolt_badge");
        gymleaders.add("boulder_badge");
        gymleaders.add("bug_badge");
        gymleaders.add("cascade_badge");
        gymleaders.add("cliff_badge");
        gymleaders.add("coal_badge");
        gymleaders.add("cobble_badge");
        gymleaders.add("coraleye_badge");
        gymleaders.add("dark_badge");
        gymleaders.add("dendo_badge");
        gymleaders.add("doku_badge");
        gymleaders.add("doragon_badge");
        gymleaders.add("dragon_badge");
        gymleaders.add("dynamo_badge");
        gymleaders.add("earth_badge");
        gymleaders.add("fairy_badge");
        gymleaders.add("fairy_badge_galar");
        gymleaders.add("feather_badge");
        gymleaders.add("fen_badge");
        gymleaders.add("fight_badge");
        gymleaders.add("fire_badge");
        gymleaders.add("fog_badge");
        gymleaders.add("forest_badge");
        gymleaders.add("freeze_badge");
        gymleaders.add("galactic_badge");
        gymleaders.add("ghost_badge");
        gymleaders.add("glacier_badge");
        gymleaders.add("gosuto_badge");
        gymleaders.add("grass_badge");
        gymleaders.add("heat_badge");
        gymleaders.add("hive_badge");
        gymleaders.add("ice_badge");
        gymleaders.add("iceberg_badge");
        gymleaders.add("icicle_badge");
        gymleaders.add("insect_badge");
        gymleaders.add("iwa_badge");
        gymleaders.add("jadestar_badge");
        gymleaders.add("jet_badge");
        gymleaders.add("jimen_badge");
        gymleaders.add("kasai_badge");
        gymleaders.add("knuckle_badge");
        gymleaders.add("kurai_badge");
        gymleaders.add("kusa_badge");
        gymleaders.add("legend_badge");
        gymleaders.add("marsh_badge");
        gymleaders.add("mind_badge");
        gymleaders.add("mine_badge");
        gymleaders.add("mineral_badge");
        gymleaders.add("mizu_badge");
        gymleaders.add("nomaru_badge");
        gymleaders.add("plain_badge");
        gymleaders.add("plant_badge");
        gymleaders.add("plasma_badge");
        gymleaders.add("psychic_badge");
        gymleaders.add("quake_badge");
        gymleaders.add("rain_badge");
        gymleaders.add("rainbow_badge");
        gymleaders.add("relic_badge");
        gymleaders.add("rising_badge");
        gymleaders.add("rock_badge");
        gymleaders.add("rumble_badge");
        gymleaders.add("searuby_badge");
        gymleaders.add("seishin_badge");
        gymleaders.add("sento_badge");
        gymleaders.add("soul_badge");
        gymleaders.add("spikeshell_badge");
        gymleaders.add("stone_badge");
        gymleaders.add("storm_badge");
        gymleaders.add("suchiru_badge");
        gymleaders.add("thunder_badge");
        gymleaders.add("tobu_badge");
        gymleaders.add("toxic_badge");
        gymleaders.add("trio_badge");
        gymleaders.add("volcano_badge");
        gymleaders.add("voltage_badge");
        gymleaders.add("water_badge");
        gymleaders.add("wave_badge");
        gymleaders.add("yosei_badge");
        gymleaders.add("zephyr_badge");
    }

    /**
     * Creates the gym_badges objective only when func_96518_b finds none, so a second construction
     * or a restart keeps existing scores. The scoreboard field is declared further down, but field
     * initializers run before this constructor body, so it is already set here.
     */
    public GymTrainers() throws IOException {
        if (scoreboard.func_96518_b("gym_badges") == null) {
            scoreboard.func_199868_a("gym_badges", ScoreCriteria.field_96641_b, new StringTextComponent("Badges"), ScoreCriteria.RenderType.INTEGER);
        }
    }
    /**
     * Upper-cases the first character and turns each _badge into " Badge". For example, coal_badge
     * becomes Coal Badge, and fairy_badge_galar becomes Fairy Badge_galar. An empty string makes
     * substring(0,1) throw, so callers only pass it a string already confirmed as a leader.
     */
    public static String fancybuilder(String text) {
        String newstring=text.substring(0,1).toUpperCase() + text.substring(1);
        return newstring.replaceAll("_badge"," Badge");
    }
    /**
     * Cancels interaction with a non-trainer NPC that carries a leader string while the player
     * lacks that leader's badge, and tells the player why. The message fills %b with the readable
     * badge name, then turns & into § formatting codes. LOW priority lets handlers with higher
     * priority see the event first.
     */
    @net.minecraftforge.eventbus.api.SubscribeEvent(priority = EventPriority.LOW)
    public void shopblocker(NPCEvent.Interact e)  {
        if (e.npc instanceof NPCEntity &&!(e.npc instanceof NPCTrainer)&& isgleader(e.npc) && !hasGymBadge(e.player,e.npc) && !e.player.field_70170_p.field_72995_K) {
            e.player.func_145747_a(new StringTextComponent(WaifuLoaderGym.errorbdminsho.get().replace("%b",fancybuilder(getLeader(e.npc))).replaceAll("&","§")), Util.field_240973_b_);
            e.setCanceled(true);
        }
    }
    @net.minecraftforge.eventbus.api.SubscribeEvent(priority = EventPriority.LOW)
    public void GymBlockerStatue(LivingEvent.LivingUpdateEvent e) {
        // Acts only on the pass where aGlobal.Tick is 0, and only for statues carrying a leader
        // string. Each ServerPlayerEntity in the statue's box, widened by func_186662_g(33), who
        // lacks that badge is affected.
        if(aGlobal.Tick==0 && e.getEntity() instanceof StatueEntity && isgleader((LivingEntity) e.getEntity())) {
            AxisAlignedBB range = e.getEntity().func_174813_aQ().func_186662_g(33);
            for(ServerPlayerEntity entity : e.getEntity().field_70170_p.func_217357_a(ServerPlayerEntity.class, range)) {
                // Players listed in BattleRegistry are skipped, so their team is never recalled by
                // retrieveAll while a fight is running.
                if(!hasGymBadge(entity,(LivingEntity) e.getEntity()) && BattleRegistry.getBattle(entity)==null){
                    ModFile.jaddEffect(entity, Effects.field_189112_A, 50, 0, true, true);
                    ModFile.jaddEffect(entity, EffectRegistration.AVOIDANCE.get(), 50, 0, true, true);
                    ModFile.jaddEffect(entity, EffectRegistration.REPEL.get(), 50, 0, true, true);
                    ModFile.jaddEffect(entity, Effects.field_76421_d, 50, 0, true, true);
                    ModFile.jaddEffect(entity, Effects.field_76440_q, 50, 0, true, true);
                    // Takes one food point on each pass, down to zero, on top of the one point of damage below.
                    entity.func_71024_bL().func_75114_a(Math.max(entity.func_71024_bL().func_75116_a() - 1, 0));
                    ModFile.jHurt(entity, DamageSource.field_76376_m, 1.0F, 0);
                    PixelmonCommandUtils.getPlayerStorage(entity).retrieveAll("Forced");
                    // Reuses the shop-block message, with NPC replaced by Area, shown on the
                    // action bar instead of chat.
                    ModFile.ActionBarMessage(entity,WaifuLoaderGym.errorbdminsho.get().replace("%b",fancybuilder(getLeader((LivingEntity) e.getEntity()))).replaceAll("&","§").replaceAll("NPC","Area"));
                }
            }
        }
    }

    /**
     * Mirrors shopblocker for move tutors: if the tutor carries a leader string and the player
     * lacks that badge, collecting learnable moves is cancelled and the same message is sent.
     */
    @net.minecraftforge.eventbus.api.SubscribeEvent(priority = EventPriority.LOW)
    public void shopblockermoves(NPCTutorEvent.CollectLearnableMoves.Pre e)  {
        if (e.getNpc() instanceof NPCTutor && isgleader(e.getNpc()) && !hasGymBadge(e.getPlayer(),e.getNpc()) && !e.getPlayer().field_70170_p.field_72995_K) {
            e.getPlayer().func_145747_a(new StringTextComponent(WaifuLoaderGym.errorbdminsho.get().replace("%b",fancybuilder(getLeader(e.getNpc()))).replaceAll("&","§")), Util.field_240973_b_);
            e.setCanceled(true);
        }
    }
    /**
     * Walks the entity's func_184216_O entries in that collection's iteration order and returns
     * the first one found in gymleaders. If none matches, it returns the empty string. An entity
     * carrying two leader strings is treated as whichever comes first, and every badge check below
     * relies on that single string.
     */
    public String getLeader(LivingEntity e) {
        List<String> npctags = new ArrayList<>();
        npctags.addAll(e.func_184216_O());
        for (int i = 0; i < npctags.size(); i++) {
            if (gymleaders.contains(npctags.get(i))) {
                return npctags.get(i);
            }
        }

        return "";
    }
    /**
     * True when getLeader found a leader string. Callers test this before handing getLeader's
     * result to fancybuilder, which cannot take an empty string.
     */
    public Boolean isgleader(LivingEntity e) {
        if (getLeader(e) != "") {
            return true;
        }
        return false;
    }
    /**
     * Counts the player's entries that appear in gymleaders; other entries are ignored. For
     * example, entries coal_badge, fire_badge and any non-badge string give 2. The count drives
     * hasMinBadges, the Elite4 gate, every level-cap tier and the gym_badges score.
     */
    public static int getBadgeCount(PlayerEntity e) {
        List<String> playertags = new ArrayList<>();
        int badgecount=0;
        playertags.addAll(e.func_184216_O());
        for (int i = 0; i < playertags.size(); i++) {
            if(gymleaders.contains(playertags.get(i)) ) {
                badgecount++;
            }
        }
        return badgecount;
    }
    /**
     * Each case compares that leader's configured minimum with getBadgeCount, inclusively: a
     * setting of 3 lets a player with exactly 3 badges battle. A leader string with no case
     * reaches default and returns false, and so does a non-leader's empty string.
     */
    public Boolean hasMinBadges(PlayerEntity e,NPCTrainer npc) {
        // admin tag bypasses the badge requirement
        if (e.func_184216_O().contains("MIRELAADMINBROADCAST")) {
            return true;
        }
        switch (getLeader(npc)) {
                case "aisu_badge":
                    return WaifuLoaderGym.aisu_badge.get() <= getBadgeCount(e);
                case "bagu_badge":
                    return WaifuLoaderGym.bagu_badge.get() <= getBadgeCount(e);
                case "balance_badge":
                    return WaifuLoaderGym.balance_badge.get() <= getBadgeCount(e);
                case "basic_badge":
                    return WaifuLoaderGym.basic_badge.get() <= getBadgeCount(e);
                case "beacon_badge":
                    return WaifuLoaderGym.beacon_badge.get() <= getBadgeCount(e);
                case "bolt_badge":
                    return WaifuLoaderGym.bolt_badge.get() <= getBadgeCount(e);
                case "boulder_badge":
                    return WaifuLoaderGym.boulder_badge.get() <= getBadgeCount(e);
                case "bug_badge":
                    return WaifuLoaderGym.bug_badge.get() <= getBadgeCount(e);
                case "cascade_badge":
                    return WaifuLoaderGym.cascade_badge.get() <= getBadgeCount(e);
                case "cliff_badge":
                    return WaifuLoaderGym.cliff_badge.get() <= getBadgeCount(e);
                case "coal_badge":
                    return WaifuLoaderGym.coal_badge.get() <= getBadgeCount(e);
                case "cobble_badge":
                    return WaifuLoaderGym.cobble_badge.get() <= getBadgeCount(e);
                case "coraleye_badge":
                    return WaifuLoaderGym.coraleye_badge.get() <= getBadgeCount(e);
                case "dark_badge":
                    return WaifuLoaderGym.dark_badge.get() <= getBadgeCount(e);
                case "dendo_badge":
                    return WaifuLoaderGym.dendo_badge.get() <= getBadgeCount(e);
                case "doku_badge":
                    return WaifuLoaderGym.doku_badge.get() <= getBadgeCount(e);
                case "doragon_badge":
                    return WaifuLoaderGym.doragon_badge.get() <= getBadgeCount(e);
                case "dragon_badge":
                    return WaifuLoaderGym.dragon_badge.get() <= getBadgeCount(e);
                case "dynamo_badge":
                    return WaifuLoaderGym.dynamo_badge.get() <= getBadgeCount(e);
                case "earth_badge":
                    return WaifuLoaderGym.earth_badge.get() <= getBadgeCount(e);
                case "fairy_badge":
                    return WaifuLoaderGym.fairy_badge.get() <= getBadgeCount(e);
                case "fairy_badge_galar":
                    return WaifuLoaderGym.fairy_badge_galar.get() <= getBadgeCount(e);
                case "feather_badge":
                    return WaifuLoaderGym.feather_badge.get() <= getBadgeCount(e);
                case "fen_badge":
                    return WaifuLoaderGym.fen_badge.get() <= getBadgeCount(e);
                case "fight_badge":
                    return WaifuLoaderGym.fight_badge.get() <= getBadgeCount(e);
                case "fire_badge":
                    return WaifuLoaderGym.fire_badge.get() <= getBadgeCount(e);
                case "fog_badge":
                    return WaifuLoaderGym.fog_badge.get() <= getBadgeCount(e);
                case "forest_badge":
                    return WaifuLoaderGym.forest_badge.get() <= getBadgeCount(e);
                case "freeze_badge":
                    return WaifuLoaderGym.freeze_badge.get() <= getBadgeCount(e);
                case "galactic_badge":
                    return WaifuLoaderGym.galactic_badge.get() <= getBadgeCount(e);
                case "ghost_badge":
                    return WaifuLoaderGym.ghost_badge.get() <= getBadgeCount(e);
                case "glacier_badge":
                    return WaifuLoaderGym.glacier_badge.get() <= getBadgeCount(e);
                case "gosuto_badge":
                    return WaifuLoaderGym.gosuto_badge.get() <= getBadgeCount(e);
                case "grass_badge":
                    return WaifuLoaderGym.grass_badge.get() <= getBadgeCount(e);
                case "heat_badge":
                    return WaifuLoaderGym.heat_badge.get() <= getBadgeCount(e);
                case "hive_badge":
                    return WaifuLoaderGym.hive_badge.get() <= getBadgeCount(e);
                case "ice_badge":
                    return WaifuLoaderGym.ice_badge.get() <= getBadgeCount(e);
                case "iceberg_badge":
                    return WaifuLoaderGym.iceberg_badge.get() <= getBadgeCount(e);
                case "icicle_badge":
                    return WaifuLoaderGym.icicle_badge.get() <= getBadgeCount(e);
                case "insect_badge":
                    return WaifuLoaderGym.insect_badge.get() <= getBadgeCount(e);
                case "iwa_badge":
                    return WaifuLoaderGym.iwa_badge.get() <= getBadgeCount(e);
                case "jadestar_badge":
                    return WaifuLoaderGym.jadestar_badge.get() <= getBadgeCount(e);
                case "jet_badge":
                    return WaifuLoaderGym.jet_badge.get() <= getBadgeCount(e);
                case "jimen_badge":
                    return WaifuLoaderGym.jimen_badge.get() <= getBadgeCount(e);
                case "kasai_badge":
                    return WaifuLoaderGym.kasai_badge.get() <= getBadgeCount(e);
                case "knuckle_badge":
                    return WaifuLoaderGym.knuckle_badge.get() <= getBadgeCount(e);
                case "kurai_badge":
                    return WaifuLoaderGym.kurai_badge.get() <= getBadgeCount(e);
                case "kusa_badge":
                    return WaifuLoaderGym.kusa_badge.get() <= getBadgeCount(e);
                case "legend_badge":
                    return WaifuLoaderGym.legend_badge.get() <= getBadgeCount(e);
                case "marsh_badge":
                    return WaifuLoaderGym.marsh_badge.get() <= getBadgeCount(e);
                case "mind_badge":
                    return WaifuLoaderGym.mind_badge.get() <= getBadgeCount(e);
                case "mine_badge":
                    return WaifuLoaderGym.mine_badge.get() <= getBadgeCount(e);
                case "mineral_badge":
                    return WaifuLoaderGym.mineral_badge.get() <= getBadgeCount(e);
                case "mizu_badge":
                    return WaifuLoaderGym.mizu_badge.get() <= getBadgeCount(e);
                case "nomaru_badge":
                    return WaifuLoaderGym.nomaru_badge.get() <= getBadgeCount(e);
                case "plain_badge":
                    return WaifuLoaderGym.plain_badge.get() <= getBadgeCount(e);
                case "plant_badge":
                    return WaifuLoaderGym.plant_badge.get() <= getBadgeCount(e);
                case "plasma_badge":
                    return WaifuLoaderGym.plasma_badge.get() <= getBadgeCount(e);
                case "psychic_badge":
                    return WaifuLoaderGym.psychic_badge.get() <= getBadgeCount(e);
                case "quake_badge":
                    return WaifuLoaderGym.quake_badge.get() <= getBadgeCount(e);
                case "rain_badge":
                    return WaifuLoaderGym.rain_badge.get() <= getBadgeCount(e);
                case "rainbow_badge":
                    return WaifuLoaderGym.rainbow_badge.get() <= getBadgeCount(e);
                case "relic_badge":
                    return WaifuLoaderGym.relic_badge.get() <= getBadgeCount(e);
                case "rising_badge":
                    return WaifuLoaderGym.rising_badge.get() <= getBadgeCount(e);
                case "rock_badge":
                    return WaifuLoaderGym.rock_badge.get() <= getBadgeCount(e);
                case "rumble_badge":
                    return WaifuLoaderGym.rumble_badge.get() <= getBadgeCount(e);
                case "searuby_badge":
                    return WaifuLoaderGym.searuby_badge.get() <= getBadgeCount(e);
                case "seishin_badge":
                    return WaifuLoaderGym.seishin_badge.get() <= getBadgeCount(e);
                case "sento_badge":
                    return WaifuLoaderGym.sento_badge.get() <= getBadgeCount(e);
                case "soul_badge":
                    return WaifuLoaderGym.soul_badge.get() <= getBadgeCount(e);
                case "spikeshell_badge":
                    return WaifuLoaderGym.spikeshell_badge.get() <= getBadgeCount(e);
                case "stone_badge":
                    return WaifuLoaderGym.stone_badge.get() <= getBadgeCount(e);
                case "storm_badge":
                    return WaifuLoaderGym.storm_badge.get() <= getBadgeCount(e);
                case "suchiru_badge":
                    return WaifuLoaderGym.suchiru_badge.get() <= getBadgeCount(e);
                case "thunder_badge":
                    return WaifuLoaderGym.thunder_badge.get() <= getBadgeCount(e);
                case "tobu_badge":
                    return WaifuLoaderGym.tobu_badge.get() <= getBadgeCount(e);
                case "toxic_badge":
                    return WaifuLoaderGym.toxic_badge.get() <= getBadgeCount(e);
                case "trio_badge":
                    return WaifuLoaderGym.trio_badge.get() <= getBadgeCount(e);
                case "volcano_badge":
                    return WaifuLoaderGym.volcano_badge.get() <= getBadgeCount(e);
                case "voltage_badge":
                    return WaifuLoaderGym.voltage_badge.get() <= getBadgeCount(e);
                case "water_badge":
                    return WaifuLoaderGym.water_badge.get() <= getBadgeCount(e);
                case "wave_badge":
                    return WaifuLoaderGym.wave_badge.get() <= getBadgeCount(e);
                case "yosei_badge":
                    return WaifuLoaderGym.yosei_badge.get() <= getBadgeCount(e);
                case "zephyr_badge":
                    return WaifuLoaderGym.zephyr_badge.get() <= getBadgeCount(e);

                default:
                    return false;
            }
    }
    /**
     * True when the player's entries include the npc's leader string, or when the player holds the
     * admin tag. onGymStart uses it to refuse rematches for a badge already earned. The shop,
     * tutor and statue handlers use it to let badge holders through.
     */
    public Boolean hasGymBadge(PlayerEntity e,LivingEntity npc) {
        if (e.func_184216_O().contains("MIRELAADMINBROADCAST")) {
            return true;
        }
        List<String> playertags = new ArrayList<>();
        playertags.addAll(e.func_184216_O());
        for (int i = 0; i < playertags.size(); i++) {
            if(playertags.contains(getLeader(npc))) {
                return true;
            }
        }
        return false;
    }
    /**
     * Read from the running server when each instance is built, so constructing GymTrainers before
     * the server exists fails.
     */
    Scoreboard scoreboard = ServerLifecycleHooks.getCurrentServer().func_200251_aP();

    /**
     * Overwrites rather than adds: each name's score in the objective is set to value. onGymwin
     * passes one name and the recounted badge total.
     */
    private void setScore(Collection<String> playername, ScoreObjective sco, int value) {
        for (final String s : playername) {
            scoreboard.func_96529_a(s, sco).func_96647_c(value);
        }
    }
    @SubscribeEvent
    public void onGymwin(BeatTrainerEvent e) {
        ServerPlayerEntity p = e.player;
        NPCTrainer gl = e.trainer;
            if (isgleader(gl) && !gl.func_200200_C_().getString().contains("Elite4")) {
                String badge = getLeader(gl);
                p.func_184211_a(badge);
                // The win message fills %b with the readable badge name and %p with the winner's
                // name before & becomes §.
                ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(WaifuLoaderGym.win.get().replace("%b", fancybuilder(badge)).replace("%p", p.func_200200_C_().getString()).replaceAll("&","§")), ChatType.CHAT, Util.field_240973_b_);
                ArrayList<String> playername = new ArrayList<>();
                playername.add(p.func_200200_C_().getString());
                setScore(playername, scoreboard.func_96518_b("gym_badges"), getBadgeCount(p));

            }
        else if (gl.func_200200_C_().getString().contains("Elite4")) {
            // The new name keeps the Elite4 marker, so this trainer stays on the Elite4 path in
            // both this handler and onGymStart after every later win.
            e.trainer.setName("Elite4 "+e.player.func_200200_C_().getString());
            List<Pokemon> pteam = PixelmonCommandUtils.getPlayerStorage(e.player).getTeam();
            // Each team member goes through PokemonFactory.copy into the trainer slot with the
            // same index, so slot order follows the player's team.
            for (int i = 0; i < pteam.size(); ++i) {
                e.trainer.getPokemonStorage().set(i, PokemonFactory.copy(pteam.get(i)));
            }
           e.trainer.setBaseTrainer(ServerNPCRegistry.trainers.getById(0));
            e.trainer.setTextureIndex(5);
            e.trainer.setCustomSteveTexture(e.player.func_200200_C_().getString());
            e.trainer.updateTrainerLevel();
            ModFile.LOGGER.info("§6"+p.func_200200_C_().getString()+" is now a new Elite4 member. §7@"+(int)p.func_226277_ct_()+","+(int)p.func_226278_cu_()+","+(int)p.func_226281_cx_()  );
        }
    }
    /**
     * Levels up to 49 give tier 1, 50 to 75 give 2, and 76 and above give 3. For example, level 75
     * gives 2 and level 76 gives 3.
     */
    public static int starTier(Pokemon p) {
        int level = p.getPokemonLevel();
        return (level <= 49 ? 1 : (level <= 75 ? 2 : 3));
    }
    /**
     * Replaces any nickname with the species name in red plus one to three stars whose count and
     * colour follow starTier. A level 60 Pokémon, for example, shows two gold stars.
     */
    public static void GymNames(Pokemon p) {
        int tier = starTier(p);
        String stars = (tier == 1) ? " §e✯" : (tier == 2) ? " §6✯✯" : " §d✯✯✯";
        p.setNickname(new StringTextComponent("§c"+p.getSpecies().getName() + stars));
    }

    /**
     * Upper-cases only the first character and returns an empty string unchanged, so, unlike
     * fancybuilder, it can take the raw teamprism_ value.
     */
    public static String capitalLetter(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * If several trainers or players appear, the last one seen across both teams is used. hasTrainer
     * guards against gl being null in the condition below, but p may still be null if no player
     * took part.
     */
    @SubscribeEvent
    public void onGymStart(BattleStartedEvent.Pre e) {
        NPCTrainer gl = null;
        ServerPlayerEntity p = null;boolean hasTrainer=false;
        for (BattleParticipant pa : e.getTeamOne()) {
            if (pa.getEntity() instanceof NPCTrainer) {
                hasTrainer=true;gl = (NPCTrainer) pa.getEntity();
            } else if (pa.getEntity() instanceof ServerPlayerEntity) {
                p=(ServerPlayerEntity) pa.getEntity();
            }
        }
        for (BattleParticipant pa : e.getTeamTwo()) {
            if (pa.getEntity() instanceof NPCTrainer) {
                hasTrainer=true;gl = (NPCTrainer) pa.getEntity();
            } else if (pa.getEntity() instanceof ServerPlayerEntity) {
                p=(ServerPlayerEntity) pa.getEntity();
            }
        }

         // Only leaders, Elite4 trainers and trainers whose persistent data has a teamprism_ key
         // are altered; any other trainer battle starts untouched. All of these get the TACTICAL
         // AI mode.
         if(hasTrainer && (isgleader(gl) || gl.func_200200_C_().getString().contains("Elite4") || gl.getPersistentData().func_74764_b("teamprism_"))) {
            gl.setBattleAIMode(BattleAIMode.TACTICAL);
            // Once and OncePerPlayer trainers are switched to OncePerMCDay, so a trainer set up
            // for a single encounter can be challenged again later.
            if(gl.getEncounterMode().equals(EnumEncounterMode.Once) ||gl.getEncounterMode().equals(EnumEncounterMode.OncePerPlayer)) {
                gl.setEncounterMode(EnumEncounterMode.OncePerMCDay);

            }
            // Every occupied slot gets its star nickname before the branches below, so Prism
            // trainers' Pokémon are renamed again further down.
            for (Pokemon pokemon : gl.getPokemonStorage().getAll()) {
                if (pokemon != null) {
                    GymNames(pokemon);
                }
            }
             // Prism trainers take their display name from the stored teamprism_ string and leave
             // through the return at the end of this block. The shuffle, the rename and the badge
             // checks after it therefore never apply to them.
             if(gl.getPersistentData().func_74764_b("teamprism_")) {
                 gl.setName("§eTeam Prism "+capitalLetter(gl.getPersistentData().func_74779_i("teamprism_")));
                 // A stored string containing the boss name, compared in lower case, marks the
                 // boss. The boss gets a fixed display name and is gated on the player's recorded
                 // Prism wins.
                 if (gl.getPersistentData().func_74779_i("teamprism_").toLowerCase().contains("mirela") ) {
                     gl.setName("§6Prism Boss §eMirela");
                     if( !(p.func_184216_O().contains("MIRELAADMINBROADCAST") && p.func_195070_dx()) ) {
                         // The boss battle needs the 19 recorded Prism wins its message names.
                         // Players with the admin tag who also pass func_195070_dx bypass this.
                         if (aGlobal.prismlistener.getOrDefault(p.func_110124_au(), new HashSet<>()).size() < 19) {
                             // A player with no record in prismlistener counts as 0 wins through
                             // the empty default set. Returning here skips preparing the boss
                             // team, since the battle is already cancelled.
                             e.setCanceled(true);
                             p.func_145747_a(new StringTextComponent("§cYou need to defeat the 19 Team Prism Trainers first to encounter §4Team Prism Leader Mirela"), Util.field_240973_b_);
                             return;
                         }
                     }
                 }
                 // Boss Pokémon also get a ribbon from RibbonRegistry and Gender.NONE. Every Prism
                 // Pokémon is made shiny, set one level above the configured maximum, given 31 in
                 // every IV and the fixed EV spread, and renamed with the framed species name in
                 // place of its star nickname.
                 for (Pokemon pokemon : gl.getPokemonStorage().getAll()) {
                     if (pokemon == null) {
                         continue;
                     }
                     if (gl.getPersistentData().func_74779_i("teamprism_").toLowerCase().contains("mirela")) {
                         pokemon.addRibbon(RibbonRegistry.getRibbon("mirelapride").getValueUnsafe());
                         pokemon.setGender(Gender.NONE);
                     }
                     pokemon.setShiny();
                     pokemon.getPokemonLevelContainer().setLevel(PixelmonConfigProxy.getGeneral().getMaxLevel() + 1);
                     pokemon.getIVs().fillFromArray(new int[]{31, 31, 31, 31, 31, 31});
                     pokemon.getEVs().fillFromArray(new int[]{252, 200, 200, 200, 200, 252});
                     pokemon.setNickname(new StringTextComponent("§c⟁§6⟁§e⟁§a" + pokemon.getSpecies().getName() + "§3⟁§9⟁§5⟁"));
                 }
                 return;
             }


            // Null slots are dropped before shuffling, so the Pokémon are packed into the first
            // slots in a random order. Slots after pkm.size() are emptied.
            List<com.pixelmonmod.pixelmon.api.pokemon.Pokemon> pkm = new ArrayList<>(
                    Arrays.asList(gl.getPokemonStorage().getAll()));
            pkm.removeIf(Objects::isNull);
            Collections.shuffle(pkm);
            // The loop covers every slot, not just pkm.size(), so the slots left over after
            // packing are cleared. For example, slots [A, null, B] become A and B in random order
            // in slots 0 and 1, with slot 2 null.
            for (int i = 0; i < gl.getPokemonStorage().getAll().length; i++) {
                gl.getPokemonStorage().set(i, i < pkm.size() ? pkm.get(i) : null);
            }

            if(gl.func_200200_C_().getString().equalsIgnoreCase("editor") || gl.func_200200_C_().getString().equalsIgnoreCase("Steve")) {
                gl.setName("Gym Leader");
            }

            // Players with the admin tag skip all three refusal checks below, but the preparation
            // above still applies to their battles.
            if(p.func_184216_O().contains("MIRELAADMINBROADCAST")) {
                return;
            }
            // The three checks are independent, so one start can send both the already-has-badge
            // and the too-few-badges message. Elite4 trainers skip the first two and face only the
            // total-badge gate.
            if (hasGymBadge(p, gl) && !gl.func_200200_C_().getString().contains("Elite4")) {
                p.func_145747_a(new StringTextComponent(WaifuLoaderGym.errorbd.get().replace("%b", fancybuilder(getLeader(gl))).replaceAll("&","§")), Util.field_240973_b_);
                e.setCanceled(true);
            }
            if (!hasMinBadges(p, gl) && !gl.func_200200_C_().getString().contains("Elite4")) {
                p.func_145747_a(new StringTextComponent(WaifuLoaderGym.errorbdmin.get().replace("%b", fancybuilder(getLeader(gl))).replaceAll("&","§")), Util.field_240973_b_);
                e.setCanceled(true);
            }
            // Elite4 requires getBadgeCount to reach badgelevelforE4. The refusal reuses
            // errorbdmin with %b set to Elite4 and " Gym" removed.
            if( gl.func_200200_C_().getString().contains("Elite4") && getBadgeCount(p)<WaifuLoaderGym.badgelevelforE4.get()) {
                e.setCanceled(true);
                p.func_145747_a(new StringTextComponent(WaifuLoaderGym.errorbdmin.get().replace("%b", "Elite4") .replaceAll("&","§") .replace(" Gym","")), Util.field_240973_b_);
            }
        }
    }

    /**
     * Returns true when the Pokémon should be held back. Tiers are checked in order from levelcap1
     * upward, and the first cap the level reaches decides. For example, with levelcap1=20,
     * badgelevel=2 and offset=0, a level 20 Pokémon whose owner has 1 badge is blocked. The offset argument
     * raises every cap: battles pass 3 and experience passes 0.
     */
    public Boolean isOverLevelCap(Pokemon pokemon, int offset) {
        // Tier k requires badgelevel × k badges, so with badgelevel 2 the tiers need 2, 4 and so
        // on up to 16. A tier whose test fails passes on to the next tier. For example, with
        // levelcap1=20, levelcap2=30, badgelevel=2, offset 0 and an owner with 3 badges, a level
        // 32 Pokémon passes tier 1 (3 ≥ 2) and is blocked at tier 2 (32 ≥ 30 and 3 < 4).
        boolean cancel = false;
        if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap1.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 1) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap2.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 2) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap3.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 3) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap4.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 4) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap5.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 5) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap6.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 6) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap7.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 7) {
            cancel=true;
        }
        else if (pokemon.getPokemonLevel() >= WaifuLoaderGym.levelcap8.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < WaifuLoaderGym.badgelevel.get() * 8) {
            cancel=true;
        }
        // Checked last, so the admin tag clears a cancel set by any tier. The null test keeps an
        // ownerless Pokémon from being read here.
        if (pokemon.getOwnerPlayer()!=null &&pokemon.getOwnerPlayer().func_184216_O().contains("MIRELAADMINBROADCAST")) {
            cancel=false;
        }
        return cancel;
    }
    /**
     * Sets the PP of every move in the moveset to 0 and stores the moveset back on the Pokémon.
     * The owner is then told via badgeerrorsummon, with %n replaced by the Pokémon's display name.
     */
    public void struggler(Pokemon pokemon) {
            Moveset mv=pokemon.getMoveset();
                for (int i = 0; i < mv.size(); i++) {
                    mv.get(i).pp = 0;
                }
        pokemon.setMoveset(mv);
                pokemon.getOwnerPlayer()
                        .func_145747_a(new StringTextComponent(WaifuLoaderGym.badgeerrorsummon.get()
                                .replace("%n", pokemon.getDisplayName()).replaceAll("&", "§")), Util.field_240973_b_);
    }
    @SubscribeEvent
    public void struggleOverCapPokemon(BattleStartedEvent.Post e) {
        PixelmonWrapper[] wrap = null;
        for (BattleParticipant pa : e.getTeamOne()) {
            if (pa instanceof PlayerParticipant) {
                wrap = pa.allPokemon;
            }
        }
        for (BattleParticipant pa : e.getTeamTwo()) {
            if (pa instanceof PlayerParticipant) {
                wrap = pa.allPokemon;
            }
        }
        if(wrap!=null)
        {
            for (int i = 0; i <= wrap.length - 1; i++) {
                if (isOverLevelCap(wrap[i].getInnerLink(),3)) {
                    struggler(wrap[i].getInnerLink());
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void adjustPlayerAttackEffectiveness(AttackEvent.TypeEffectiveness e) {
        if (e.user.getParticipant() instanceof PlayerParticipant) {
            if (isOverLevelCap(e.user.getInnerLink(), 3)) {
                e.getAttack().pp = 0;
                e.setEffectiveness(Effectiveness.Barely);
                return;
            }
            if (e.user.getInnerLink().getSpecies().is(PixelmonSpecies.MISSINGNO, PixelmonSpecies.SHEDINJA)) {
                e.setEffectiveness(Effectiveness.Super);
                return;
            }
            if (e.getEffectiveness().equals(Effectiveness.Max)) {
                e.setEffectiveness(Effectiveness.Super);
            }
            if (e.getEffectiveness().equals(Effectiveness.Barely)) {
                e.setEffectiveness(Effectiveness.Not);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void leveler(ExperienceGainEvent e) {
        if((WaifuLoaderGym.badgelevel.get()==1|| WaifuLoaderGym.badgelevel.get()==2||WaifuLoaderGym.badgelevel.get()==3||WaifuLoaderGym.badgelevel.get()==4||WaifuLoaderGym.badgelevel.get()==5||WaifuLoaderGym.badgelevel.get()==6||WaifuLoaderGym.badgelevel.get()==7||WaifuLoaderGym.badgelevel.get()==8) && isOverLevelCap(e.pokemon.getPokemon(),0) ) {
            e.pokemon.getPokemon().getOwnerPlayer().func_145747_a(
                    new StringTextComponent(WaifuLoaderGym.badgeerror.get().replaceAll("&", "§")),
                    Util.field_240973_b_);
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void blockOverCapLevelUp(LevelUpEvent.Pre e){
        if(WaifuLoaderGym.badgelevel.get()!=0 && isOverLevelCap(e.getPokemon(),0)){
            e.setCanceled(true);
        }
    }


}
