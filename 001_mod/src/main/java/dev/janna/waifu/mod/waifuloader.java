/*
 * Declares a Forge common config and registers it; the values only reach the public static fields
 * when the constructor runs. The constructor builds four TOML sections with the shared builder.
 * Language holds the chat message templates. Badge-Level-Caps-Ratio holds one ratio.
 * Levelcap-tresholds holds eight level thresholds. Encounter_Requirements holds a minimum badge
 * count for each badge. Until the constructor runs, every field is null. After it runs, each field
 * is a handle whose value comes from the gymauthor/gymtrainers.waifu.toml file once Forge has
 * loaded that config.
 */
package dev.janna.waifu.mod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class waifuloader {
	
	/**
	 * Static, so every instance shares it, and each constructor call adds its definitions to this
	 * same builder; build() near the end of the constructor turns what was added into the spec.
	 */
	protected static final ForgeConfigSpec.Builder CONF = new ForgeConfigSpec.Builder();
	/**
	 * Handles for the chat message templates in the Language section; their defaults use & colour
	 * codes, %p for the player and %b for the badge.
	 */
	public static ConfigValue<String> win;
	public static ConfigValue<String> errorbd;
	public static ConfigValue<String> errorbdmin;
	public static ConfigValue<String> register;
	public static ConfigValue<String> unregister;
	public static ConfigValue<String> removeall;
	public static ConfigValue<String> badgeerror;
	public static ConfigValue<String> badgeerrorsummon;
	/**
	 * Ratio of badges to level caps; 0 turns the badge requirement off.
	 */
	public static ConfigValue<Integer> badgelevel;
	/**
	 * Level thresholds in the Levelcap-tresholds section; the defaults rise by 10, from 20 up to
	 * 90.
	 */
	public static ConfigValue<Integer> levelcap1;
	public static ConfigValue<Integer> levelcap2;
	public static ConfigValue<Integer> levelcap3;
	public static ConfigValue<Integer> levelcap4;
	public static ConfigValue<Integer> levelcap5;
	public static ConfigValue<Integer> levelcap6;
	public static ConfigValue<Integer> levelcap7;
	public static ConfigValue<Integer> levelcap8;
	/**
	 * One minimum badge count per badge, all in Encounter_Requirements; every one defaults to 0.
	 */
	public static ConfigValue<Integer> aisu_badge;
	public static ConfigValue<Integer> bagu_badge;
	public static ConfigValue<Integer> balance_badge;
	public static ConfigValue<Integer> basic_badge;
	public static ConfigValue<Integer> beacon_badge;
	public static ConfigValue<Integer> bolt_badge;
	public static ConfigValue<Integer> boulder_badge;
	public static ConfigValue<Integer> bug_badge;
	public static ConfigValue<Integer> cascade_badge;
	public static ConfigValue<Integer> cliff_badge;
	public static ConfigValue<Integer> coal_badge;
	public static ConfigValue<Integer> cobble_badge;
	public static ConfigValue<Integer> coraleye_badge;
	public static ConfigValue<Integer> dark_badge;
	public static ConfigValue<Integer> dendo_badge;
	public static ConfigValue<Integer> doku_badge;
	public static ConfigValue<Integer> doragon_badge;
	public static ConfigValue<Integer> dragon_badge;
	public static ConfigValue<Integer> dynamo_badge;
	public static ConfigValue<Integer> earth_badge;
	public static ConfigValue<Integer> fairy_badge;
	public static ConfigValue<Integer> fairy_badge_galar;
	public static ConfigValue<Integer> feather_badge;
	public static ConfigValue<Integer> fen_badge;
	public static ConfigValue<Integer> fight_badge;
	public static ConfigValue<Integer> fire_badge;
	public static ConfigValue<Integer> fog_badge;
	public static ConfigValue<Integer> forest_badge;
	public static ConfigValue<Integer> freeze_badge;
	public static ConfigValue<Integer> galactic_badge;
	public static ConfigValue<Integer> ghost_badge;
	public static ConfigValue<Integer> glacier_badge;
	public static ConfigValue<Integer> gosuto_badge;
	public static ConfigValue<Integer> grass_badge;
	public static ConfigValue<Integer> heat_badge;
	public static ConfigValue<Integer> hive_badge;
	public static ConfigValue<Integer> ice_badge;
	public static ConfigValue<Integer> iceberg_badge;
	public static ConfigValue<Integer> icicle_badge;
	public static ConfigValue<Integer> insect_badge;
	public static ConfigValue<Integer> iwa_badge;
	public static ConfigValue<Integer> jadestar_badge;
	public static ConfigValue<Integer> jet_badge;
	public static ConfigValue<Integer> jimen_badge;
	public static ConfigValue<Integer> kasai_badge;
	public static ConfigValue<Integer> knuckle_badge;
	public static ConfigValue<Integer> kurai_badge;
	public static ConfigValue<Integer> kusa_badge;
	public static ConfigValue<Integer> legend_badge;
	public static ConfigValue<Integer> marsh_badge;
	public static ConfigValue<Integer> mind_badge;
	public static ConfigValue<Integer> mine_badge;
	public static ConfigValue<Integer> mineral_badge;
	public static ConfigValue<Integer> mizu_badge;
	public static ConfigValue<Integer> nomaru_badge;
	public static ConfigValue<Integer> plain_badge;
	public static ConfigValue<Integer> plant_badge;
	public static ConfigValue<Integer> plasma_badge;
	public static ConfigValue<Integer> psychic_badge;
	public static ConfigValue<Integer> quake_badge;
	public static ConfigValue<Integer> rain_badge;
	public static ConfigValue<Integer> rainbow_badge;
	public static ConfigValue<Integer> relic_badge;
	public static ConfigValue<Integer> rising_badge;
	public static ConfigValue<Integer> rock_badge;
	public static ConfigValue<Integer> rumble_badge;
	public static ConfigValue<Integer> searuby_badge;
	public static ConfigValue<Integer> seishin_badge;
	public static ConfigValue<Integer> sento_badge;
	public static ConfigValue<Integer> soul_badge;
	public static ConfigValue<Integer> spikeshell_badge;
	public static ConfigValue<Integer> stone_badge;
	public static ConfigValue<Integer> storm_badge;
	public static ConfigValue<Integer> suchiru_badge;
	public static ConfigValue<Integer> thunder_badge;
	public static ConfigValue<Integer> tobu_badge;
	public static ConfigValue<Integer> toxic_badge;
	public static ConfigValue<Integer> trio_badge;
	public static ConfigValue<Integer> volcano_badge;
	public static ConfigValue<Integer> voltage_badge;
	public static ConfigValue<Integer> water_badge;
	public static ConfigValue<Integer> wave_badge;
	public static ConfigValue<Integer> yosei_badge;
	public static ConfigValue<Integer> zephyr_badge;	

    public waifuloader() {

    	// Console marker that brackets the definitions below; the leading § is a Minecraft
    	// formatting code, so it shows as a plain character wherever the console does not
    	// interpret it.
    	System.out.println("§bLOADING---------------------------------------------------");
    	
        // A builder comment attaches to the next entry or section, so this header text is written
        // above the Language table in the TOML file.
        CONF.comment("#############################GymTrainers Configuration - 1.2.6 #############################"
                + "\n# %b = badge placeholder "
                + "\n# %p = player placeholder");
        
        // Each define up to the next pop is nested under Language, so the file key for win becomes
        // Language.win-message.
        CONF.push("Language");

        // The default has both placeholders, %p for the player's name and %b for the badge.
        win = CONF.define("win-message", "&e%p &6just beaten a Gym Leader and obtained the &b%b");
        errorbd = CONF.define("badge-done-message", "&4You can't fight this Gym Leader again! &6%b &c already obtained!");
        errorbdmin = CONF.define("badge-deny-message", "&4You can't fight this &6%b &4Gym Leader yet! &cYou need to complete other Gyms before!");
        register = CONF.define("admin-register-gym", "&6This Trainer is now registered as a Gym Leader: &b%b");
        unregister = CONF.define("admin-unregister-gym", "&cThis Trainer is no longer a Gym Leader");
        removeall = CONF.define("itemadder-removeall", "&cremoved all items!");
        badgeerror = CONF.define("need-more-badges-levelup", "&cYou cannot level up further, &4You need more Badges!");
        // This default uses %n, which the header comment does not list among the placeholders.
        badgeerrorsummon = CONF.define("need-more-badges-summon", "&cYour &4%n &cis to strong, you will struggle to use it in Battles. &4Get more Badges!");
        
        // Closing Language first means the comment below goes onto the Badge-Level-Caps-Ratio
        // section rather than onto a language entry.
        CONF.pop();
        // Taking the text at its word, the number of gyms needed for level 100 is 8 times the
        // value: 1 gives 8, 3 gives 24, and the top value 8 gives 64.
        CONF.comment("To turn on Badge requirements for levels put a 1 2 or 3 there. 0 = OFF"
                + "\n(1 = every badge [8 gyms for level 100], 2 = every other badge [16 gyms...], 3= every third badge [24 gyms...] ... 4 ... 5 ... 6... 7... 8 (MAX for 64 badges))");
        
        CONF.push("Badge-Level-Caps-Ratio");        
        // define with an Integer default types the entry as an Integer, but it sets no range, so
        // any integer the file holds is accepted as it stands.
        badgelevel = CONF.define("Badge-Level-Caps-X", 0);
        
        CONF.pop();
        // The section name, spelling included, is part of each key in the file, so renaming it
        // would stop existing files' values from being read under the new keys.
        CONF.push("Levelcap-tresholds");        
        // The names run from 1X to 8X, one for each multiple the ratio comment above talks about;
        // each default is ten levels above the one before.
        levelcap1 = CONF.define("Levelcap-1X>", 20);
        levelcap2 = CONF.define("Levelcap-2X>", 30);
        levelcap3 = CONF.define("Levelcap-3X>", 40);
        levelcap4 = CONF.define("Levelcap-4X>", 50);
        levelcap5 = CONF.define("Levelcap-5X>", 60);
        levelcap6 = CONF.define("Levelcap-6X>", 70);
        levelcap7 = CONF.define("Levelcap-7X>", 80);
        levelcap8 = CONF.define("Levelcap-8X>", 90);
        
        // pop() returns the builder, so this comment chains onto it and lands on the
        // Encounter_Requirements section pushed next.
        CONF.pop().comment("If you want to have a minimum Badgecount before you can battle the specific badge you can define this here:");
        
        CONF.push("Encounter_Requirements");        
        // Each file key matches its field name, and 0 means no badges are needed before fighting
        // that gym.
        aisu_badge = CONF.define("aisu_badge", 0);
        bagu_badge = CONF.define("bagu_badge", 0);
        balance_badge = CONF.define("balance_badge", 0);
        basic_badge = CONF.define("basic_badge", 0);
        beacon_badge = CONF.define("beacon_badge", 0);
        bolt_badge = CONF.define("bolt_badge", 0);
        boulder_badge = CONF.define("boulder_badge", 0);
        bug_badge = CONF.define("bug_badge", 0);
        cascade_badge = CONF.define("cascade_badge", 0);
        cliff_badge = CONF.define("cliff_badge", 0);
        coal_badge = CONF.define("coal_badge", 0);
        cobble_badge = CONF.define("cobble_badge", 0);
        coraleye_badge = CONF.define("coraleye_badge", 0);
        dark_badge = CONF.define("dark_badge", 0);
        dendo_badge = CONF.define("dendo_badge", 0);
        doku_badge = CONF.define("doku_badge", 0);
        doragon_badge = CONF.define("doragon_badge", 0);
        dragon_badge = CONF.define("dragon_badge", 0);
        dynamo_badge = CONF.define("dynamo_badge", 0);
        earth_badge = CONF.define("earth_badge", 0);
        fairy_badge = CONF.define("fairy_badge", 0);
        // This is the only key with a region suffix, which keeps it apart from fairy_badge just
        // above.
        fairy_badge_galar = CONF.define("fairy_badge_galar", 0);
        feather_badge = CONF.define("feather_badge", 0);
        fen_badge = CONF.define("fen_badge", 0);
        fight_badge = CONF.define("fight_badge", 0);
        fire_badge = CONF.define("fire_badge", 0);
        fog_badge = CONF.define("fog_badge", 0);
        forest_badge = CONF.define("forest_badge", 0);
        freeze_badge = CONF.define("freeze_badge", 0);
        galactic_badge = CONF.define("galactic_badge", 0);
        ghost_badge = CONF.define("ghost_badge", 0);
        glacier_badge = CONF.define("glacier_badge", 0);
        gosuto_badge = CONF.define("gosuto_badge", 0);
        grass_badge = CONF.define("grass_badge", 0);
        heat_badge = CONF.define("heat_badge", 0);
        hive_badge = CONF.define("hive_badge", 0);
        ice_badge = CONF.define("ice_badge", 0);
        iceberg_badge = CONF.define("iceberg_badge", 0);
        icicle_badge = CONF.define("icicle_badge", 0);
        insect_badge = CONF.define("insect_badge", 0);
        iwa_badge = CONF.define("iwa_badge", 0);
        jadestar_badge = CONF.define("jadestar_badge", 0);
        jet_badge = CONF.define("jet_badge", 0);
        jimen_badge = CONF.define("jimen_badge", 0);
        kasai_badge = CONF.define("kasai_badge", 0);
        knuckle_badge = CONF.define("knuckle_badge", 0);
        kurai_badge = CONF.define("kurai_badge", 0);
        kusa_badge = CONF.define("kusa_badge", 0);
        legend_badge = CONF.define("legend_badge", 0);
        marsh_badge = CONF.define("marsh_badge", 0);
        mind_badge = CONF.define("mind_badge", 0);
        mine_badge = CONF.define("mine_badge", 0);
        mineral_badge = CONF.define("mineral_badge", 0);
        mizu_badge = CONF.define("mizu_badge", 0);
        nomaru_badge = CONF.define("nomaru_badge", 0);
        plain_badge = CONF.define("plain_badge", 0);
        plant_badge = CONF.define("plant_badge", 0);
        plasma_badge = CONF.define("plasma_badge", 0);
        psychic_badge = CONF.define("psychic_badge", 0);
        quake_badge = CONF.define("quake_badge", 0);
        rain_badge = CONF.define("rain_badge", 0);
        rainbow_badge = CONF.define("rainbow_badge", 0);
        relic_badge = CONF.define("relic_badge", 0);
        rising_badge = CONF.define("rising_badge", 0);
        rock_badge = CONF.define("rock_badge", 0);
        rumble_badge = CONF.define("rumble_badge", 0);
        searuby_badge = CONF.define("searuby_badge", 0);
        seishin_badge = CONF.define("seishin_badge", 0);
        sento_badge = CONF.define("sento_badge", 0);
        soul_badge = CONF.define("soul_badge", 0);
        spikeshell_badge = CONF.define("spikeshell_badge", 0);
        stone_badge = CONF.define("stone_badge", 0);
        storm_badge = CONF.define("storm_badge", 0);
        suchiru_badge = CONF.define("suchiru_badge", 0);
        thunder_badge = CONF.define("thunder_badge", 0);
        tobu_badge = CONF.define("tobu_badge", 0);
        toxic_badge = CONF.define("toxic_badge", 0);
        trio_badge = CONF.define("trio_badge", 0);
        volcano_badge = CONF.define("volcano_badge", 0);
        voltage_badge = CONF.define("voltage_badge", 0);
        water_badge = CONF.define("water_badge", 0);
        wave_badge = CONF.define("wave_badge", 0);
        yosei_badge = CONF.define("yosei_badge", 0);
        zephyr_badge = CONF.define("zephyr_badge", 0);

        // Closing the last section leaves the builder at the root before build(), the same state
        // it was in before the first push.
        CONF.pop();
        
        // ModLoadingContext.get() gives the context of the mod currently being loaded, so the
        // constructor must run while that mod is being constructed. COMMON makes Forge load the
        // file on both client and server. The path is relative to the config folder, so the file
        // sits in a gymauthor subfolder.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONF.build(), "gymauthor/gymtrainers.waifu.toml");
        
        // Printed only after registration returns, so seeing it means the spec was built and
        // handed to Forge without an exception.
        System.out.println("§6---------------------------------------------------LOADED");
        
    }
}
