/*
 * Gates gym leader battles and pokemon levelling on badges stored as string tags on players and
 * NPC trainers. A trainer counts as a leader when one of its tags is in the shared static
 * gymleaders list. A player's badge count is the number of their tags in that list, and getLeader
 * and getBadgeCount feed every other check. Beating a leader adds its tag to the player and
 * rewrites their gym_badges score, while battle-start handlers cancel leader fights the player has
 * already won or is not yet qualified for. Configured level caps, scaled by badges, cancel
 * experience gains and drain the PP of pokemon well past a cap.
 */
package dev.janna.waifu.mod;

import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.events.ExperienceGainEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.enums.EnumEncounterMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class GymTrainers {
    /**
     * These tags mark gym leader NPCs and also count as earned badges on players. Both lookups and
     * the switch in hasMinBadges use the same spellings.
     */
    static List<String> gymleaders = new ArrayList();

    /**
     * Instance field initializers run before this body, so scoreboard already holds the server's
     * scoreboard when the objective lookup runs. The gym_badges objective is created only when
     * absent, with display name Badges and integer rendering, so later constructions reuse it.
     */
    public GymTrainers() throws IOException {
        if (scoreboard.func_96518_b("gym_badges") == null) {
            scoreboard.func_199868_a("gym_badges", ScoreCriteria.field_96641_b, new StringTextComponent("Badges"), ScoreCriteria.RenderType.INTEGER);
        }
        gymleaders.clear(); // each construction refills the static list, so every tag stands once

        // These spellings must match the case labels in hasMinBadges; a leader whose tag has no
        // case there can never be fought, because hasMinBadges then returns false and onGymStart
        // cancels the battle.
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
     * Upper-cases the first character and turns every "_badge" into " Badge": "boulder_badge"
     * gives "Boulder Badge", while "fairy_badge_galar" gives "Fairy Badge_galar". An empty string
     * throws StringIndexOutOfBoundsException from substring(0,1).
     */
    public static String fancybuilder(String string){
        String newstring = string.substring(0,1).toUpperCase() + string.substring(1);
        return newstring.replaceAll("_badge", " Badge");
    }
    /**
     * Returns the first of the trainer's tags, in the tag collection's iteration order, that is in
     * gymleaders, or "" when none is. A trainer carrying two badge tags is tied to whichever comes
     * first, and the awarded badge, the minimum lookup and every message all use that one.
     */
    public String getLeader(NPCTrainer npc){
        List<String> npctags = new ArrayList();
        npctags.addAll(npc.func_184216_O());
        for (int i = 0; i < npctags.size(); i++) {
            if (gymleaders.contains(npctags.get(i))) {
                return npctags.get(i);
            }
        }
        return "";
    }
    /**
     * True when getLeader found a badge tag on the trainer, false for any trainer whose tags are
     * all outside gymleaders.
     */
    public Boolean isgleader(NPCTrainer npc){
        if(getLeader(npc) != ""){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Counts the player's tags that are in gymleaders and ignores all others: tags
     * "boulder_badge", "cascade_badge" and "builder" give 2. Because gymleaders is static and
     * filled by the constructor, the count is 0 until an instance has been built.
     */
    public int getBadgeCount(PlayerEntity player){
        List<String> playertags = new ArrayList();
        int badgecount = 0;
        playertags.addAll(player.func_184216_O());
        for (int i = 0; i < playertags.size(); i++) {
            if (gymleaders.contains(playertags.get(i))) {
                badgecount++;
            }
        }
        return badgecount;
    }
    public Boolean hasMinBadges(PlayerEntity player, NPCTrainer npc){
       // Looks up the configured minimum for the leader's badge and passes when the player's count
       // reaches it: a minimum of 3 fails with 2 badges and passes with 3. Each case calls
       // getBadgeCount afresh, so the count reflects the player's tags at call time.
       switch (getLeader(npc)){
           case "aisu_badge": return waifuloader.aisu_badge.get() <= getBadgeCount(player);
           case "bagu_badge": return waifuloader.bagu_badge.get() <= getBadgeCount(player);
           case "balance_badge": return waifuloader.balance_badge.get() <= getBadgeCount(player);
           case "basic_badge": return waifuloader.basic_badge.get() <= getBadgeCount(player);
           case "beacon_badge": return waifuloader.beacon_badge.get() <= getBadgeCount(player);
           case "bolt_badge": return waifuloader.bolt_badge.get() <= getBadgeCount(player);
           case "boulder_badge": return waifuloader.boulder_badge.get() <=  getBadgeCount(player);
           case "bug_badge": return waifuloader.bug_badge.get() <=  getBadgeCount(player);
           case "cascade_badge": return waifuloader.cascade_badge.get() <=  getBadgeCount(player);
           case "cliff_badge": return waifuloader.cliff_badge.get() <=  getBadgeCount(player);
           case "coal_badge": return waifuloader.coal_badge.get() <=  getBadgeCount(player);
           case "cobble_badge": return waifuloader.cobble_badge.get() <=  getBadgeCount(player);
           case "coraleye_badge": return waifuloader.coraleye_badge.get() <=  getBadgeCount(player);
           case "dark_badge": return waifuloader.dark_badge.get() <=  getBadgeCount(player);
           case "dendo_badge": return waifuloader.dendo_badge.get() <=  getBadgeCount(player);
           case "doku_badge": return waifuloader.doku_badge.get() <=  getBadgeCount(player);
           case "doragon_badge": return waifuloader.doragon_badge.get() <=  getBadgeCount(player);
           case "dragon_badge": return waifuloader.dragon_badge.get() <=  getBadgeCount(player);
           case "dynamo_badge": return waifuloader.dynamo_badge.get() <=  getBadgeCount(player);
           case "earth_badge": return waifuloader.earth_badge.get() <=  getBadgeCount(player);
           case "fairy_badge": return waifuloader.fairy_badge.get() <=  getBadgeCount(player);
           case "fairy_badge_galar": return waifuloader.fairy_badge_galar.get() <=  getBadgeCount(player);
           case "feather_badge": return waifuloader.feather_badge.get() <=  getBadgeCount(player);
           case "fen_badge": return waifuloader.fen_badge.get() <=  getBadgeCount(player);
           case "fight_badge": return waifuloader.fight_badge.get() <=  getBadgeCount(player);
           case "fire_badge": return waifuloader.fire_badge.get() <=  getBadgeCount(player);
           case "fog_badge": return waifuloader.fog_badge.get() <=  getBadgeCount(player);
           case "forest_badge": return waifuloader.forest_badge.get() <=  getBadgeCount(player);
           case "freeze_badge": return waifuloader.freeze_badge.get() <=  getBadgeCount(player);
           case "galactic_badge": return waifuloader.galactic_badge.get() <=  getBadgeCount(player);
           case "ghost_badge": return waifuloader.ghost_badge.get() <=  getBadgeCount(player);
           case "glacier_badge": return waifuloader.glacier_badge.get() <=  getBadgeCount(player);
           case "gosuto_badge": return waifuloader.gosuto_badge.get() <=  getBadgeCount(player);
           case "grass_badge": return waifuloader.grass_badge.get() <=  getBadgeCount(player);
           case "heat_badge": return waifuloader.heat_badge.get() <=  getBadgeCount(player);
           case "hive_badge": return waifuloader.hive_badge.get() <=  getBadgeCount(player);
           case "ice_badge": return waifuloader.ice_badge.get() <=  getBadgeCount(player);
           case "iceberg_badge": return waifuloader.iceberg_badge.get() <=  getBadgeCount(player);
           case "icicle_badge": return waifuloader.icicle_badge.get() <=  getBadgeCount(player);
           case "insect_badge": return waifuloader.insect_badge.get() <=  getBadgeCount(player);
           case "iwa_badge": return waifuloader.iwa_badge.get() <=  getBadgeCount(player);
           case "jadestar_badge": return waifuloader.jadestar_badge.get() <=  getBadgeCount(player);
           case "jet_badge": return waifuloader.jet_badge.get() <=  getBadgeCount(player);
           case "jimen_badge": return waifuloader.jimen_badge.get() <=  getBadgeCount(player);
           case "kasai_badge": return waifuloader.kasai_badge.get() <=  getBadgeCount(player);
           case "knuckle_badge": return waifuloader.knuckle_badge.get() <=  getBadgeCount(player);
           case "kurai_badge": return waifuloader.kurai_badge.get() <=  getBadgeCount(player);
           case "kusa_badge": return waifuloader.kusa_badge.get() <=  getBadgeCount(player);
           case "legend_badge": return waifuloader.legend_badge.get() <=  getBadgeCount(player);
           case "marsh_badge": return waifuloader.marsh_badge.get() <=  getBadgeCount(player);
           case "mind_badge": return waifuloader.mind_badge.get() <=  getBadgeCount(player);
           case "mine_badge": return waifuloader.mine_badge.get() <=  getBadgeCount(player);
           case "mineral_badge": return waifuloader.mineral_badge.get() <=  getBadgeCount(player);
           case "mizu_badge": return waifuloader.mizu_badge.get() <=  getBadgeCount(player);
           case "nomaru_badge": return waifuloader.nomaru_badge.get() <=  getBadgeCount(player);
           case "plain_badge": return waifuloader.plain_badge.get() <=  getBadgeCount(player);
           case "plant_badge": return waifuloader.plant_badge.get() <=  getBadgeCount(player);
           case "plasma_badge": return waifuloader.plasma_badge.get() <=  getBadgeCount(player);
           case "psychic_badge": return waifuloader.psychic_badge.get() <=  getBadgeCount(player);
           case "quake_badge": return waifuloader.quake_badge.get() <=  getBadgeCount(player);
           case "rain_badge": return waifuloader.rain_badge.get() <=  getBadgeCount(player);
           case "rainbow_badge": return waifuloader.rainbow_badge.get() <=  getBadgeCount(player);
           case "relic_badge": return waifuloader.relic_badge.get() <=  getBadgeCount(player);
           case "rising_badge": return waifuloader.rising_badge.get() <=  getBadgeCount(player);
           case "rock_badge": return waifuloader.rock_badge.get() <=  getBadgeCount(player);
           case "rumble_badge": return waifuloader.rumble_badge.get() <=  getBadgeCount(player);
           case "searuby_badge": return waifuloader.searuby_badge.get() <=  getBadgeCount(player);
           case "seishin_badge": return waifuloader.seishin_badge.get() <=  getBadgeCount(player);
           case "sento_badge": return waifuloader.sento_badge.get() <=  getBadgeCount(player);
           case "soul_badge": return waifuloader.soul_badge.get() <=  getBadgeCount(player);
           case "spikeshell_badge": return waifuloader.spikeshell_badge.get() <=  getBadgeCount(player);
           case "stone_badge": return waifuloader.stone_badge.get() <=  getBadgeCount(player);
           case "storm_badge": return waifuloader.storm_badge.get() <=  getBadgeCount(player);
           case "suchiru_badge": return waifuloader.suchiru_badge.get() <=  getBadgeCount(player);
           case "thunder_badge": return waifuloader.thunder_badge.get() <=  getBadgeCount(player);
           case "tobu_badge": return waifuloader.tobu_badge.get() <=  getBadgeCount(player);
           case "toxic_badge": return waifuloader.toxic_badge.get() <=  getBadgeCount(player);
           case "trio_badge": return waifuloader.trio_badge.get() <=  getBadgeCount(player);
           case "volcano_badge": return waifuloader.volcano_badge.get() <=  getBadgeCount(player);
           case "voltage_badge": return waifuloader.voltage_badge.get() <=  getBadgeCount(player);
           case "water_badge": return waifuloader.water_badge.get() <=  getBadgeCount(player);
           case "wave_badge": return waifuloader.wave_badge.get() <= getBadgeCount(player);
           case "yosei_badge": return waifuloader.yosei_badge.get() <=  getBadgeCount(player);
           case "zephyr_badge": return waifuloader.zephyr_badge.get() <=  getBadgeCount(player);
       }
       // Reached for the "" that getLeader gives non-leaders, and for any tag without a case
       // label, so such trainers never pass.
       return false;
    }
    /**
     * True when the player carries the exact tag getLeader picks for this trainer, meaning they
     * already hold that leader's badge. A player with no tags gets false.
     */
    public Boolean hasGymBadge(PlayerEntity player, NPCTrainer npc){
        List<String> playertags = new ArrayList();
        playertags.addAll(player.func_184216_O());

        for (int i = 0; i < playertags.size(); i++) {
            if (playertags.contains(getLeader(npc))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read from the running server when the instance is created, so
     * ServerLifecycleHooks.getCurrentServer() must be non-null then; this initializer runs before
     * the constructor body that uses it.
     */
    Scoreboard scoreboard = ServerLifecycleHooks.getCurrentServer().func_200251_aP();
    /**
     * Sets rather than adds the value for each name, so passing a freshly computed badge count
     * keeps the score equal to the tag count however often it runs.
     */
    private void setScore(Collection<String> playername, ScoreObjective objective, int value) {
        for(String name : playername) {
            scoreboard.func_96529_a(name, objective).func_96647_c(value);
        }
    }

    @SubscribeEvent
    public void onGymwin(BeatTrainerEvent event){
        // Fires after a player beats a trainer; trainers without a badge tag are skipped entirely.
        ServerPlayerEntity player = event.player;
        NPCTrainer leader = event.trainer;
        if (isgleader(leader)){
            String badge = getLeader(leader);
            // The tag is added before the recount below, so the score includes the new badge: a
            // player with 2 badges before the win ends with a score of 3.
            player.func_184211_a(badge);
            // The configured win text gets %b replaced by the readable badge name and %p by the
            // player name, then every & becomes §, Minecraft's formatting prefix, before it is
            // sent through the server's player list as a chat message.
            ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(waifuloader.win.get().replace("%b",fancybuilder(badge)).replace("%p",player.func_200200_C_().getString()).replaceAll("&", "§")), ChatType.CHAT, Util.field_240973_b_);
            ArrayList<String> playername = new ArrayList();
            playername.add(player.func_200200_C_().getString());
            setScore(playername,scoreboard.func_96518_b("gym_badges"), getBadgeCount(player));
        }
    }
    @SubscribeEvent
    public void onGymStart(BattleStartedEvent event){
        // Both teams are scanned, and the last NPC trainer and the last player entity found are
        // kept, so with several of either only those two are checked.
        NPCTrainer leader = null;
        PlayerEntity player = null;
        boolean hasTrainer = false;
        // Participants that are neither NPC trainers nor player entities, such as wild pokemon,
        // leave both variables unchanged.
        for (BattleParticipant participant : (event.getTeamOne())) {
            if (participant.getEntity() instanceof NPCTrainer) {
                hasTrainer = true;
                leader = (NPCTrainer)participant.getEntity();
            }
            else if( participant.getEntity() instanceof PlayerEntity){
                player = (PlayerEntity) participant.getEntity();
            }
        }
        for (BattleParticipant participant : (event.getTeamTwo())) {
            if (participant.getEntity() instanceof NPCTrainer) {
                hasTrainer = true;
                leader = (NPCTrainer)participant.getEntity();
            }
            else if( participant.getEntity() instanceof PlayerEntity){
                player = (PlayerEntity) participant.getEntity();
            }
        }
        if (hasTrainer){
            if(isgleader(leader)){
                // A leader set to fight only once, or once per player, is switched to once per
                // Minecraft day, which lets it be fought again later instead of being used up by
                // one battle.
                if (leader.getEncounterMode().equals(EnumEncounterMode.Once) || leader.getEncounterMode().equals(EnumEncounterMode.OncePerPlayer)){
                    leader.setEncounterMode(EnumEncounterMode.OncePerMCDay);
                }
                // Trainers still named "editor", in any letter case, are renamed "Gym Leader";
                // this and the encounter change happen even when the battle is then cancelled.
                if (leader.func_200200_C_().getString().equalsIgnoreCase("editor")){
                    leader.setName("Gym Leader");
                }
                // The two checks run independently: a player who already has this badge and also
                // lacks the minimum gets both messages. Either one cancels the battle, and each
                // message replaces %b with the readable badge name and & with §.
                if(hasGymBadge(player, leader)){
                    player.func_145747_a(new StringTextComponent(waifuloader.errorbd.get().replace("%b",fancybuilder(getLeader(leader))).replaceAll("&", "§")), Util.field_240973_b_);
                    event.setCanceled(true);
                }
                if(!hasMinBadges(player,leader)){
                    player.func_145747_a(new StringTextComponent(waifuloader.errorbdmin.get().replace("%b",fancybuilder(getLeader(leader))).replaceAll("&", "§")), Util.field_240973_b_);
                    event.setCanceled(true);

                }
            }

        }
    }
    // True when the pokemon has reached a level cap (plus offset) its owner lacks the badges for
    public Boolean isOverLevelCap(Pokemon pokemon, int offset) {
        // Tiers are tried from 1 to 8, and the first tier whose threshold, levelcapN plus offset,
        // is reached while the owner has fewer than badgelevel × N badges returns true. A reached
        // tier whose badges suffice falls through to the next one. With badgelevel 1, levelcap1
        // 20, levelcap2 30 and offset 0, a level 35 pokemon whose owner has 1 badge passes tier 1,
        // since 1 is not below 1, but fails tier 2, since 1 < 2, so the result is true.
        boolean cancel = false;
            if (pokemon.getPokemonLevel() >= waifuloader.levelcap1.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 1) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap2.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 2) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap3.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 3) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap4.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 4) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap5.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 5) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap6.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 6) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap7.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 7) {
                cancel = true;
            }
            else if (pokemon.getPokemonLevel() >= waifuloader.levelcap8.get()+offset && getBadgeCount(pokemon.getOwnerPlayer()) < waifuloader.badgelevel.get() * 8) {
                cancel = true;
            }
        // False when no tier matches, for instance a pokemon below every threshold, or one past
        // all of them whose owner has at least badgelevel × 8 badges.
        return cancel;
    }
    // Drains all PP so the pokemon can only struggle
    public void struggler(Pokemon pokemon){
        // Zeroes the PP of each move in the moveset and writes the moveset back onto the pokemon.
        // It then tells the owner with the badgeerrorsummon text, where %n becomes the pokemon's
        // display name and & becomes §.
        Moveset moveset = pokemon.getMoveset();
        for (int i = 0; i < moveset.size(); i++) {
            moveset.get(i).pp = 0;
        }
        pokemon.setMoveset(moveset);
        pokemon.getOwnerPlayer().func_145747_a(new StringTextComponent(waifuloader.badgeerrorsummon.get().replace("%n", pokemon.getDisplayName()).replaceAll("&", "§")), Util.field_240973_b_);

    }

    @SubscribeEvent
    public void struggleOverCapPokemon(BattleStartedEvent.Pre event){
        // Runs before the battle begins and keeps the allPokemon array of the last
        // PlayerParticipant found, team one first, then team two. In a battle with a player on
        // each side, only the team-two player's pokemon are checked.
        PixelmonWrapper wrapped[] = null;
            for (BattleParticipant participant : (event.getTeamOne())) {
                if (participant instanceof PlayerParticipant) {
                    wrapped = participant.allPokemon;
                }
            }
            for (BattleParticipant participant : (event.getTeamTwo())) {
                if (participant instanceof PlayerParticipant) {
                    wrapped = participant.allPokemon;
                }
            }
            // Offset 3 leaves room above a cap: with levelcap1 20 and too few badges, levels 20 to
            // 22 keep their PP and level 23 or higher is drained. Since leveler cancels gains from
            // the cap level itself with offset 0, this wider margin applies to pokemon already
            // further above it.
            if (wrapped != null) {
                for (int i = 0; i <= wrapped.length - 1; i++) {
                    if (isOverLevelCap(wrapped[i].getInnerLink(), 3)) {
                        struggler(wrapped[i].getInnerLink());
                    }
                }
            }
    }
    @SubscribeEvent
    public void leveler(ExperienceGainEvent event){
        // The whole handler, the experience clamps included, acts only when badgelevel is 1
        // through 8; any other setting, such as 0, leaves experience untouched.
        if (waifuloader.badgelevel.get() == 1 || waifuloader.badgelevel.get() == 2 || waifuloader.badgelevel.get() == 3 || waifuloader.badgelevel.get() == 4 || waifuloader.badgelevel.get() == 5 || waifuloader.badgelevel.get() == 6 || waifuloader.badgelevel.get() == 7 || waifuloader.badgelevel.get() == 8) {
            // Caps experience per gain below level 40 and cuts it to a tenth above level 94
            if (event.pokemon.getPokemonLevel() < 40 && event.getExperience() >= event.pokemon.getPokemonLevel() * event.pokemon.getPokemonLevel() * 15+600) {
                event.setExperience((event.pokemon.getPokemonLevel() * event.pokemon.getPokemonLevel() * 15)+600);
            }
            if (event.pokemon.getPokemonLevel() > 94 && event.getExperience() >= 2000 ) {
                event.setExperience(event.getExperience() / 10);
            }
            // The check uses offset 0 and the level before this gain, so once a pokemon sits at a
            // capped tier's level without enough badges, each further gain is cancelled outright
            // rather than trimmed, and the clamps above no longer matter.
            if (isOverLevelCap(event.pokemon.getPokemon(),0)) {
                // The owner's name is written to the server log, and the owner is sent the
                // badgeerror text with & turned into §, before the event is cancelled.
                ModFile.LOGGER.info(event.pokemon.getPokemon().getOwnerPlayer().func_200200_C_().getString() +"§4 needs more badges! Levelup Cancelled");
                event.pokemon.getPokemon().getOwnerPlayer().func_145747_a(new StringTextComponent(waifuloader.badgeerror.get().replaceAll("&", "§")), Util.field_240973_b_);
                event.setCanceled(true);
            }
        }
    }
}
