/*
 * Declares a Forge config file covering gym message templates, badge-level cap ratios, level
 * thresholds and per-badge encounter minimums. The constructor opens each TOML section in turn,
 * defines its keys with defaults and stores each returned handle in a static field. It then builds
 * the spec and registers it as a COMMON config. Other code reads the static fields, which stay
 * null until an instance has been constructed. Values only hold file contents once Forge has
 * loaded the registered config.
 */
package dev.janna.waifu.mod.pixelmagics;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class WaifuLoaderGym {
  /**
   * One shared builder collects every define and push in the constructor; build() later turns
   * everything it has gathered into a single spec.
   */
  protected static final ForgeConfigSpec.Builder CONF = new ForgeConfigSpec.Builder();
  /**
   * Handles to message templates, stored as raw strings exactly as the user writes them. The
   * placeholders %b, %p and %n must be replaced by the code that reads the value.
   */
  public static ForgeConfigSpec.ConfigValue<String> win,
      errorbd,
      errorbdmin,
      errorbdminsho,
      register,
      unregister,
      registersho,
      unregistersho,
      removeall,
      badgeerror,
      badgeerrorsummon,
      dexnumberrestrictions;
  /**
   * Integer handles, assigned only in the constructor. badgelevel is the cap ratio, levelcap1 to
   * levelcap8 are level thresholds, and the *_badge fields are per-badge minimum badge counts.
   */
  public static ForgeConfigSpec.ConfigValue<Integer> badgelevel,
      badgelevelforE4,
      levelcap1,
      levelcap2,
      levelcap3,
      levelcap4,
      levelcap5,
      levelcap6,
      levelcap7,
      levelcap8,
      aisu_badge,
      bagu_badge,
      balance_badge,
      basic_badge,
      beacon_badge,
      bolt_badge,
      boulder_badge,
      bug_badge,
      cascade_badge,
      cliff_badge,
      coal_badge,
      cobble_badge,
      coraleye_badge,
      dark_badge,
      dendo_badge,
      doku_badge,
      doragon_badge,
      dragon_badge,
      dynamo_badge,
      earth_badge,
      fairy_badge,
      fairy_badge_galar,
      feather_badge,
      fen_badge,
      fight_badge,
      fire_badge,
      fog_badge,
      forest_badge,
      freeze_badge,
      galactic_badge,
      ghost_badge,
      glacier_badge,
      gosuto_badge,
      grass_badge,
      heat_badge,
      hive_badge,
      ice_badge,
      iceberg_badge,
      icicle_badge,
      insect_badge,
      iwa_badge,
      jadestar_badge,
      jet_badge,
      jimen_badge,
      kasai_badge,
      knuckle_badge,
      kurai_badge,
      kusa_badge,
      legend_badge,
      marsh_badge,
      mind_badge,
      mine_badge,
      mineral_badge,
      mizu_badge,
      nomaru_badge,
      plain_badge,
      plant_badge,
      plasma_badge,
      psychic_badge,
      quake_badge,
      rain_badge,
      rainbow_badge,
      relic_badge,
      rising_badge,
      rock_badge,
      rumble_badge,
      searuby_badge,
      seishin_badge,
      sento_badge,
      soul_badge,
      spikeshell_badge,
      stone_badge,
      storm_badge,
      suchiru_badge,
      thunder_badge,
      tobu_badge,
      toxic_badge,
      trio_badge,
      volcano_badge,
      voltage_badge,
      water_badge,
      wave_badge,
      yosei_badge,
      zephyr_badge;

  /**
   * Toggle for the E4 spawn requirement. It sits in the same section as badgelevelforE4, which
   * supplies the badge count it checks against.
   */
  public static ForgeConfigSpec.ConfigValue<Boolean> e4spawner;

  /**
   * Defines every entry. The push/pop order decides which TOML table each key lands in, so a key
   * moved between a push and its pop changes section in the file.
   */
  public WaifuLoaderGym() {
    // Startup marker printed straight to standard output rather than through a logger.
    System.out.println("§bLOADING---------------------------------------------------");
    // A builder comment attaches to the next entry or section defined, so this header text ends up
    // above the Language table.
    CONF.comment("#############################GymTrainers Configuration#############################\n# %b = badge placeholder \n# %p = player placeholder");
    CONF.push("Language");
    win = CONF.define("win-message","&e%p &6just beaten a Gym Leader and obtained the &b%b");
    errorbd = CONF.define("badge-done-message","&4You can't fight this Gym Leader again! &6%b &c already obtained!");
    errorbdmin = CONF.define("badge-deny-message","&4You can't fight this &6%b &4Gym Leader yet! &cYou need to complete other Gyms before!");
    errorbdminsho = CONF.define("badge-shop-deny-message","&4You need to obtain the &6%b &4To access this NPC!");
    register = CONF.define("admin-register-gym","&6This Trainer is now registered as a Gym Leader: &b%b");
    unregister = CONF.define("admin-unregister-gym","&cThis Trainer is no longer a Gym Leader");
    registersho = CONF.define("admin-block-shop","&6This Shop now requires the &b%b");
    unregistersho = CONF.define("admin-unblock-shop","&cThis Shop is no longer requires a badge");
    removeall = CONF.define("itemadder-removeall","&cremoved all items!");
    badgeerror = CONF.define("need-more-badges-levelup","&cYou cannot level up further, &4You need more Badges!");
    badgeerrorsummon = CONF.define("need-more-badges-summon","&cYour &4%n &cis to strong, you will struggle to use it in Battles. &4Get more Badges!");
    // pop() returns the builder, so this comment belongs to the next push, Badge-Level-Caps-Ratio,
    // not to the Language table just closed.
    CONF.pop().comment(
            "To turn on Badge requirements for levels put a 1 2 or 3 there. 0 = OFF\n" +
                    "(1 = every badge [8 gyms for level 100], 2 = every other badge [16 gyms...], 3= every third badge [24 gyms...] ... 4 ... 5 ... 6... 7... 8 (MAX for 64 badges))");
    CONF.push("Badge-Level-Caps-Ratio");
    // The default 0 turns badge-based level caps off. According to the comment above, 1 means
    // every badge counts (8 gyms reach level 100) and 2 means every other badge (16 gyms).
    badgelevel = CONF.define("Badge-Level-Caps-X", 0);
    // Defaults to 8 badges for the E4 requirement.
    badgelevelforE4 = CONF.define("min-Badges-for-E4", 8);
    // A comment chained directly before define() is attached to this single key only.
    e4spawner = CONF.comment("Naturally Wild Pokemon with 3 IV or higher can only spawn if you have the min E4 badge count (Safari, Legendaryspawner excluded)")
            .define("enable-e4required-spawners",true);
    // The dex numbers are kept as one comma-separated string rather than a list, so readers must
    // split it on commas and parse each entry themselves.
    dexnumberrestrictions = CONF.comment("Requires the enable-e3required-spawners to be enable. Dex numbers in this List will also be blocked (Server startup message)")
            .define("additional-dexes-that-require-e4badges",
                    "984,985,986,987,988,989,990,991,992,993,994,995,1005,1006,1009,1010,793,794,795,796,797,798,799");
    CONF.pop();
    // The eight thresholds default to 20, 30 and so on up to 90, rising by 10 each step. The key
    // strings, including the trailing ">", are written to the file exactly as given.
    CONF.push("Levelcap-tresholds");
    levelcap1 = CONF.define("Levelcap-1X>", 20);
    levelcap2 = CONF.define("Levelcap-2X>", 30);
    levelcap3 = CONF.define("Levelcap-3X>", 40);
    levelcap4 = CONF.define("Levelcap-4X>", 50);
    levelcap5 = CONF.define("Levelcap-5X>", 60);
    levelcap6 = CONF.define("Levelcap-6X>", 70);
    levelcap7 = CONF.define("Levelcap-7X>", 80);
    levelcap8 = CONF.define("Levelcap-8X>", 90);
    // This comment attaches to the Encounter_Requirements table pushed on the next line.
    CONF.pop().comment("If you want to have a minimum Badgecount before you can battle the specific badge you can define this here:");
    CONF.push("Encounter_Requirements");
    // Each key string matches its field name, but only the string sets the TOML key. Renaming a
    // field leaves the file unchanged, while changing a string orphans the values users have
    // already written. Every default is 0, which sets a minimum of zero badges.
    aisu_badge = CONF.define("aisu_badge",0);
    bagu_badge = CONF.define("bagu_badge",0);
    balance_badge = CONF.define("balance_badge",0);
    basic_badge = CONF.define("basic_badge",0);
    beacon_badge = CONF.define("beacon_badge",0);
    bolt_badge = CONF.define("bolt_badge",0);
    boulder_badge = CONF.define("boulder_badge",0);
    bug_badge = CONF.define("bug_badge",0);
    cascade_badge = CONF.define("cascade_badge",0);
    cliff_badge = CONF.define("cliff_badge",0);
    coal_badge = CONF.define("coal_badge",0);
    cobble_badge = CONF.define("cobble_badge",0);
    coraleye_badge = CONF.define("coraleye_badge",0);
    dark_badge = CONF.define("dark_badge",0);
    dendo_badge = CONF.define("dendo_badge",0);
    doku_badge = CONF.define("doku_badge",0);
    doragon_badge = CONF.define("doragon_badge",0);
    dragon_badge = CONF.define("dragon_badge",0);
    dynamo_badge = CONF.define("dynamo_badge",0);
    earth_badge = CONF.define("earth_badge",0);
    fairy_badge = CONF.define("fairy_badge",0);
    fairy_badge_galar = CONF.define("fairy_badge_galar",0);
    feather_badge = CONF.define("feather_badge",0);
    fen_badge = CONF.define("fen_badge",0);
    fight_badge = CONF.define("fight_badge",0);
    fire_badge = CONF.define("fire_badge",0);
    fog_badge = CONF.define("fog_badge",0);
    forest_badge = CONF.define("forest_badge",0);
    freeze_badge = CONF.define("freeze_badge",0);
    galactic_badge = CONF.define("galactic_badge",0);
    ghost_badge = CONF.define("ghost_badge",0);
    glacier_badge = CONF.define("glacier_badge",0);
    gosuto_badge = CONF.define("gosuto_badge",0);
    grass_badge = CONF.define("grass_badge",0);
    heat_badge = CONF.define("heat_badge",0);
    hive_badge = CONF.define("hive_badge",0);
    ice_badge = CONF.define("ice_badge",0);
    iceberg_badge = CONF.define("iceberg_badge",0);
    icicle_badge = CONF.define("icicle_badge",0);
    insect_badge = CONF.define("insect_badge",0);
    iwa_badge = CONF.define("iwa_badge",0);
    jadestar_badge = CONF.define("jadestar_badge",0);
    jet_badge = CONF.define("jet_badge",0);
    jimen_badge = CONF.define("jimen_badge",0);
    kasai_badge = CONF.define("kasai_badge",0);
    knuckle_badge = CONF.define("knuckle_badge",0);
    kurai_badge = CONF.define("kurai_badge",0);
    kusa_badge = CONF.define("kusa_badge",0);
    legend_badge = CONF.define("legend_badge",0);
    marsh_badge = CONF.define("marsh_badge",0);
    mind_badge = CONF.define("mind_badge",0);
    mine_badge = CONF.define("mine_badge",0);
    mineral_badge = CONF.define("mineral_badge",0);
    mizu_badge = CONF.define("mizu_badge",0);
    nomaru_badge = CONF.define("nomaru_badge",0);
    plain_badge = CONF.define("plain_badge",0);
    plant_badge = CONF.define("plant_badge",0);
    plasma_badge = CONF.define("plasma_badge",0);
    psychic_badge = CONF.define("psychic_badge",0);
    quake_badge = CONF.define("quake_badge",0);
    rain_badge = CONF.define("rain_badge",0);
    rainbow_badge = CONF.define("rainbow_badge",0);
    relic_badge = CONF.define("relic_badge",0);
    rising_badge = CONF.define("rising_badge",0);
    rock_badge = CONF.define("rock_badge",0);
    rumble_badge = CONF.define("rumble_badge",0);
    searuby_badge = CONF.define("searuby_badge",0);
    seishin_badge = CONF.define("seishin_badge",0);
    sento_badge = CONF.define("sento_badge",0);
    soul_badge = CONF.define("soul_badge",0);
    spikeshell_badge = CONF.define("spikeshell_badge",0);
    stone_badge = CONF.define("stone_badge",0);
    storm_badge = CONF.define("storm_badge",0);
    suchiru_badge = CONF.define("suchiru_badge",0);
    thunder_badge = CONF.define("thunder_badge",0);
    tobu_badge = CONF.define("tobu_badge",0);
    toxic_badge = CONF.define("toxic_badge",0);
    trio_badge = CONF.define("trio_badge",0);
    volcano_badge = CONF.define("volcano_badge",0);
    voltage_badge = CONF.define("voltage_badge",0);
    water_badge = CONF.define("water_badge",0);
    wave_badge = CONF.define("wave_badge",0);
    yosei_badge = CONF.define("yosei_badge",0);
    zephyr_badge = CONF.define("zephyr_badge",0);
    // Closes the last open section. Pushes and pops must balance before build() is called.
    CONF.pop();

    // Builds the spec from everything defined so far and registers it as COMMON. The file name
    // includes a subfolder, so Forge places it at rowan/gyms.waifu.toml within its config
    // directory.
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,CONF.build(),"rowan/gyms.waifu.toml");
    // Marker printed once all entries are defined and the config has been registered.
    System.out.println("§6---------------------------------------------------LOADED");
  }
}
