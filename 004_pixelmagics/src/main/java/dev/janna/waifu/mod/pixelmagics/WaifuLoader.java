/*
 * Declares the mod's common settings with Forge's ForgeConfigSpec builder and then registers them.
 * The constructor walks one shared static builder through a series of named sections: it pushes a
 * section, defines each key with a description and a default, and pops back out. Every define
 * returns a ConfigValue handle, which is stored in one of the public static fields. After the last
 * key, the spec is built and registered as a COMMON config file. The fields stay null until the
 * constructor has run, and other code reads settings through these handles afterwards.
 */
package dev.janna.waifu.mod.pixelmagics;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Package-private holder whose only behaviour is the constructor. Because the builder and all
 * handles are static, every instance writes into the same builder and overwrites the same fields,
 * so the settings are process-wide rather than per-object.
 */
class WaifuLoader {
    /**
     * Shared builder that the constructor fills. A comment() call only stores text until the next
     * define or push consumes it. push() and pop() change the section path that later keys are
     * nested under, so the order of calls decides which section each key lands in.
     */
    protected static final ForgeConfigSpec.Builder CONF = new ForgeConfigSpec.Builder();
    /**
     * Boolean handles for the coupon section. Each is assigned once in the constructor and later
     * reads back its key, for example Pixeledit-Coupons.PixelEdit-Sparkler-Untradeable. Field
     * order here does not match define order, and only the define order affects the file.
     */
    public static ForgeConfigSpec.ConfigValue<Boolean> PE_sparkler_UT;
    public static ForgeConfigSpec.ConfigValue<Boolean> PE_skinnar_UT;
    public static ForgeConfigSpec.ConfigValue<Boolean> PE_ALeg;
    public static ForgeConfigSpec.ConfigValue<Boolean> PE_ADitto;
    public static ForgeConfigSpec.ConfigValue<Boolean> rngcoupon_ivm;
    public static ForgeConfigSpec.ConfigValue<Boolean> rngcoupon_sex;
    public static ForgeConfigSpec.ConfigValue<Boolean> rngcoupon_sparkler;
    public static ForgeConfigSpec.ConfigValue<Boolean> gyms;
    /**
     * Integer handle. Its define gives no range, so any whole number in the file is accepted,
     * negatives included.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> minimumbadgesforfly;
    public static ForgeConfigSpec.ConfigValue<Boolean> eggs;
    /**
     * Double handles. The defaults are written with a D suffix, and that suffix is what makes the
     * key a Double. A plain define only checks that the loaded value has the default's class, so a
     * file value typed as 20 instead of 20.0 is read as an integer, fails the check and is reset
     * to the default.
     */
    public static ForgeConfigSpec.ConfigValue<Double> IncubatorDropChance;
    public static ForgeConfigSpec.ConfigValue<Double> EggDropChance;
    public static ForgeConfigSpec.ConfigValue<Boolean> pstopticket;
    public static ForgeConfigSpec.ConfigValue<Boolean> eventspawn;
    /**
     * Event strings are free text. The only check a plain define applies is that the value is a
     * String, so item ids and species names are not validated here.
     */
    public static ForgeConfigSpec.ConfigValue<String> Eitemid;
    public static ForgeConfigSpec.ConfigValue<String> Eitemname;
    public static ForgeConfigSpec.ConfigValue<String> Eitemlore;
    public static ForgeConfigSpec.ConfigValue<String> Escoreboardname;
    /**
     * Integer event code. Its define has no range or uniqueness check; any int passes.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> Eeventidcode;
    public static ForgeConfigSpec.ConfigValue<String> Especies;
    public static ForgeConfigSpec.ConfigValue<String> Especiesskin;
    /**
     * Double scale for the event species. Like the other doubles, a whole-number entry in the file
     * fails the type check.
     */
    public static ForgeConfigSpec.ConfigValue<Double> ESpecSize;
    public static ForgeConfigSpec.ConfigValue<Integer> Edespawntimer;
    public static ForgeConfigSpec.ConfigValue<Integer> Espawnfrequency;
    public static ForgeConfigSpec.ConfigValue<Double> Etrainerdropchance;
    public static ForgeConfigSpec.ConfigValue<Integer> EtrainerdropA;
    public static ForgeConfigSpec.ConfigValue<Double> Ebossdropchance;
    public static ForgeConfigSpec.ConfigValue<Integer> EbossdropA;
    public static ForgeConfigSpec.ConfigValue<Double> Epokestopdropchace;
    public static ForgeConfigSpec.ConfigValue<Integer> EpokestopdropA;
    public static ForgeConfigSpec.ConfigValue<Double> Eraiddropchace;
    public static ForgeConfigSpec.ConfigValue<Integer> EraiddropA;
    public static ForgeConfigSpec.ConfigValue<Boolean> levelnerf;
    /**
     * Experience multipliers split by level band, together with the badge, legend, OT, ball, skin,
     * curry and happiness factors below. All are plain doubles with no range limits in this class.
     */
    public static ForgeConfigSpec.ConfigValue<Double> expratepre50;
    public static ForgeConfigSpec.ConfigValue<Double> expratepost50;
    public static ForgeConfigSpec.ConfigValue<Double> expratepost90;
    public static ForgeConfigSpec.ConfigValue<Double> exprateNOOT;
    public static ForgeConfigSpec.ConfigValue<Double> expratebadge;
    public static ForgeConfigSpec.ConfigValue<Double> exprateLegs;
    public static ForgeConfigSpec.ConfigValue<Double> exprateball;
    /**
     * Ball names are held as one comma-separated String, not a TOML array. An array in the file
     * would not be a String, so it would fail the type check and revert to
     * premier_ball,luxury_ball.
     */
    public static ForgeConfigSpec.ConfigValue<String> exprateballnames;
    public static ForgeConfigSpec.ConfigValue<Double> exprateskin;
    public static ForgeConfigSpec.ConfigValue<Double> expratecurry;
    public static ForgeConfigSpec.ConfigValue<Double> expratehappinesshigh;
    public static ForgeConfigSpec.ConfigValue<String> exprateskinnames;
    /**
     * EV tuning integers. Their defines accept any int, including zero or negatives.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> randomEVspreader;
    public static ForgeConfigSpec.ConfigValue<Integer> evnaturebonus;
    public static ForgeConfigSpec.ConfigValue<Integer> evnaturmalus;
    public static ForgeConfigSpec.ConfigValue<Boolean> lvlfix;
    public static ForgeConfigSpec.ConfigValue<Boolean> flutes;
    public static ForgeConfigSpec.ConfigValue<Boolean> healer;
    public static ForgeConfigSpec.ConfigValue<Boolean> dexscoreboard;
    public static ForgeConfigSpec.ConfigValue<Boolean> ivscores;
    public static ForgeConfigSpec.ConfigValue<Boolean> holocast;
    public static ForgeConfigSpec.ConfigValue<Boolean> holoperm;
    /**
     * Cooldown length as an integer. Going by its key name, the unit is seconds.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> holopermcd;
    public static ForgeConfigSpec.ConfigValue<Boolean> holoNickname;
    public static ForgeConfigSpec.ConfigValue<Boolean> unipokeloot;
    /**
     * Skin blacklist kept as a single comma-separated String, in the same format as the bonus
     * lists above.
     */
    public static ForgeConfigSpec.ConfigValue<String> blistSKin;
    /**
     * Mass-release IV thresholds as doubles, with defaults of 60 and 90.
     */
    public static ForgeConfigSpec.ConfigValue<Double> massreleaseLIV;
    public static ForgeConfigSpec.ConfigValue<Double> massreleaseHIV;
    public static ForgeConfigSpec.ConfigValue<Boolean> massrelease;
    public static ForgeConfigSpec.ConfigValue<Boolean> safarinpc;
    public static ForgeConfigSpec.ConfigValue<Boolean> trainingkamp;
    /**
     * Prices and the Happiny chance are integers with no range limits here.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> safariprice;
    public static ForgeConfigSpec.ConfigValue<Boolean> safarilogout;
    public static ForgeConfigSpec.ConfigValue<Integer> campprice;
    public static ForgeConfigSpec.ConfigValue<Integer> tcamp_happiny;
    public static ForgeConfigSpec.ConfigValue<Boolean> spawnhistory;
    public static ForgeConfigSpec.ConfigValue<Boolean> unilootTIMID;
    public static ForgeConfigSpec.ConfigValue<Boolean> fishing;
    public static ForgeConfigSpec.ConfigValue<Boolean> hmflyroom;
    public static ForgeConfigSpec.ConfigValue<Boolean> enchanter;
    public static ForgeConfigSpec.ConfigValue<Boolean> partnerquiz;
    public static ForgeConfigSpec.ConfigValue<Boolean> stclock;
    public static ForgeConfigSpec.ConfigValue<Boolean> magiccookies;
    public static ForgeConfigSpec.ConfigValue<Boolean> starteronjoin;
    public static ForgeConfigSpec.ConfigValue<Boolean> starterstatueHA;
    public static ForgeConfigSpec.ConfigValue<Boolean> daycareash;
    public static ForgeConfigSpec.ConfigValue<Boolean> devonscubargear;
    public static ForgeConfigSpec.ConfigValue<Boolean> multiWeather;
    public static ForgeConfigSpec.ConfigValue<Boolean> legendexchange;
    public static ForgeConfigSpec.ConfigValue<Boolean> lexTokenL;
    public static ForgeConfigSpec.ConfigValue<Boolean> lexTokenU;
    public static ForgeConfigSpec.ConfigValue<Boolean> lexTokenP;
    public static ForgeConfigSpec.ConfigValue<Boolean> betterfriendship;
    public static ForgeConfigSpec.ConfigValue<Boolean> deniv;
    public static ForgeConfigSpec.ConfigValue<Boolean> bikes;
    public static ForgeConfigSpec.ConfigValue<Boolean> mailtradereset;
    public static ForgeConfigSpec.ConfigValue<Integer> uspaceLvlBlock;
    public static ForgeConfigSpec.ConfigValue<Boolean> ribbonnpc;
    public static ForgeConfigSpec.ConfigValue<Boolean> wildbossesbuff;
    public static ForgeConfigSpec.ConfigValue<Integer> NPCbuff;
    public static ForgeConfigSpec.ConfigValue<Boolean> mintbottlepatch_Partner;
    public static ForgeConfigSpec.ConfigValue<Boolean> mintbottlepatch_OT;
    public static ForgeConfigSpec.ConfigValue<Boolean> mintbottlepatch_DESTINY;
    /**
     * Stored as an ordinary String. Only its type is checked, so any text in the file is accepted.
     */
    public static ForgeConfigSpec.ConfigValue<String> discordhook;
    public static ForgeConfigSpec.ConfigValue<Boolean> pokelognotrash;
    public static ForgeConfigSpec.ConfigValue<Boolean> primetimesystem;
    /**
     * Double chance used during prime time. Like the other doubles, it carries no bounds in this
     * class.
     */
    public static ForgeConfigSpec.ConfigValue<Double> raidlegchanceduringprime;
    /**
     * Time zone kept as raw text. This class does not check it against known zone ids.
     */
    public static ForgeConfigSpec.ConfigValue<String> ZoneID;
    public static ForgeConfigSpec.ConfigValue<Boolean> announceraritylist;
    public static ForgeConfigSpec.ConfigValue<Integer> VRLtrainerRate;
    public static ForgeConfigSpec.ConfigValue<Integer> VRLtraderRate;
    public static ForgeConfigSpec.ConfigValue<Integer> legRNGer;
    public static ForgeConfigSpec.ConfigValue<Boolean> orenerf;
    public static ForgeConfigSpec.ConfigValue<Boolean> grownerf;
    public static ForgeConfigSpec.ConfigValue<Boolean> growdimish;
    public static ForgeConfigSpec.ConfigValue<Boolean> raiddimish;
    public static ForgeConfigSpec.ConfigValue<Boolean> boatdismounter;
    public static ForgeConfigSpec.ConfigValue<Boolean> minecartdismounter;
    public static ForgeConfigSpec.ConfigValue<Boolean> softfalldmg;
    public static ForgeConfigSpec.ConfigValue<Boolean> healerspamm;
    /**
     * Integer chance whose key describes a success chance. The define itself does not limit it to
     * 0–100.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> dittonerf;
    public static ForgeConfigSpec.ConfigValue<Boolean> allpokemonsonstart;
    public static ForgeConfigSpec.ConfigValue<String> safarizoneworld;
    public static ForgeConfigSpec.ConfigValue<Boolean> backitemblocker;
    public static ForgeConfigSpec.ConfigValue<Boolean> particler;
    public static ForgeConfigSpec.ConfigValue<Boolean> particlerhiddenwild;
    public static ForgeConfigSpec.ConfigValue<Boolean> blacky;
    /**
     * Minimum auction prices as integers: 10000 for ordinary Pokémon and 60000 for legends by
     * default.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> minBlacky;
    public static ForgeConfigSpec.ConfigValue<Integer> minBlackyLeg;
    public static ForgeConfigSpec.ConfigValue<Boolean> antimvplate;
    public static ForgeConfigSpec.ConfigValue<Boolean> antidexcheese;
    public static ForgeConfigSpec.ConfigValue<Boolean> particlerRainbow;


    /**
     * Defines every key in a fixed order and then registers the finished spec. It must run while
     * Forge is constructing this mod, because ModLoadingContext.get() resolves the mod container
     * that is currently loading. The order of sections here is also the order they are written to
     * the file.
     */
    public WaifuLoader() {
        // Console marker printed before any key exists. The § sequences are Minecraft colour codes
        // and are printed to standard output as-is.
        System.out.println("§ePixelMagics File: §bLOADING...................");
        // No define follows this comment directly. The push below consumes it as the description
        // of the Pixeledit-Coupons section rather than of a single key.
        CONF.comment("############################# PixelMagics 1.16.5-Final-PRIDE25 #############################");
        // ================================= Pixeledit Coupons  Items \/
        CONF.push("Pixeledit-Coupons");
        // The pending comment and this key are joined under the current path, so the full key is
        // Pixeledit-Coupons.PixelEdit-Allow-onLegends. Renaming a key means an existing file's
        // value for the old name no longer matches, and the new key starts from its default.
        PE_ALeg = CONF
                .comment("Allowing PixelEdit Coupons to be used on Legendaries")
                .define("PixelEdit-Allow-onLegends", true);
        PE_ADitto = CONF
                .comment("Allowing PixelEdit Coupons to be used on Ditto")
                .define("PixelEdit-Allow-onDitto", true);
        PE_sparkler_UT = CONF
                .comment("Allowing PixelEdit Sparkler coupon will make the pokemon untradeable")
                .define("PixelEdit-Sparkler-Untradeable", false);
        PE_skinnar_UT = CONF
                .comment("PixelEdit Skinar coupon will make the pokemon untradeable")
                .define("PixelEdit-Skinar-Untradeable", false);
        // The rngcoupon keys decide which outcomes the random coupon may roll. Each one is an
        // independent boolean, and all three default to true.
        rngcoupon_sex = CONF
                .comment("The Random PixelEdit Coupon can be the Sex-Swap coupon")
                .define("PixelEdit-RNG-Allow-Sex-Swap",true);
        rngcoupon_sparkler = CONF
                .comment("The Random PixelEdit Coupon can be the Sparkler coupon")
                .define("PixelEdit-RNG-Allow-Sparkler",true);
        rngcoupon_ivm = CONF
                .comment("The Random PixelEdit Coupon can be the IVMAX coupon")
                .define("PixelEdit-RNG-Allow-IVMax",true);
        // This separator sits just before pop, so no key in the closing section consumes it. It
        // stays pending and becomes the description of the section pushed next.
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Gym-Module");
        // The adjacent string literals are concatenated into one description, so the file shows a
        // single comment for GymTrainers.
        gyms = CONF
                .comment("Enables the Gym Stuff: Shift Rightclicking while holding badge and beeing creative mark trainers as" +
                        " Gym leaders. They can only be battled until the player obtained the badge. Also adds a Scoreboard" +
                        " tracking the Badge-Count, use the seperate Gym config to finetune this module. When renaming an trainer to" +
                        " 'editor' and beeing creative you can directly add any item to the trainer reward pool while shift+rightclicking" +
                        " on them.")
                .define("GymTrainers", true);
        // Its description says it depends on the gym switch, but this define is independent of
        // GymTrainers. Both keys are read separately.
        minimumbadgesforfly= CONF
                .comment("Minimum Badges for the HM Fly feature (needs to have Gym module enabled too)")
                .define("Min-Badges-for-FLY", 0);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Egg-PokeStop");
        eggs = CONF
                .comment("Replaces pixelmon berry pots with Egg-incubators and give pokestops a chance" +
                        " to either get an egg-incubator (if you dont have one) or an egg (if you have one) depending on" +
                        " that PokeStop Biome location. Also allows you to exchange exactly 3 lucky eggs at Daycare NPCs" +
                        " for an Super Lucky Egg that automatically hatches your eggs for 24 hours when in your inventory.")
                .define("EggStops",true);
        // The comment and define are chained on one expression. The result is the same as the
        // multi-line form used elsewhere.
        IncubatorDropChance = CONF.comment("Dropchance Incubator")
                .define("Drop-Chance-Incubator",20D);
        EggDropChance = CONF.comment("Dropchance Egg")
                .define("Drop-Chance-Egg",50D);
        // Boolean key. Its defined path is Egg-PokeStop.PokeStop-Ticket.
        pstopticket = CONF
                .comment("Replaces the Pixelmon Card Key Orange with a Pokestop-VIP ticket, which allows you to bypass" +
                        " the cooldown of the pokestop when using that ticket.")
                .define("PokeStop-Ticket", true);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Event-Module");
        // Top switch of the event section. The keys below are defined regardless of its value, so
        // they exist in the file even when it is false.
        eventspawn = CONF.comment("Enabled Event Spawn.")
                .define("Event-Module",true);
        // Integer key whose default is 12345. Changing it in the file is a plain integer edit, and
        // no other key here is derived from it.
        Eeventidcode=CONF.comment("Internal-EventCode if you want new event item you change the code and the old event item doesnt work anymore (also for the scoreboard)").define("Event-ID",12345);
        Especies= CONF.comment("Wild Species Event pokemon name that spawns where you interact with").define("Event-Species","Milotic");
        Especiesskin=CONF.comment("Skin of the pokemon 'NONE' for empty").define("Event-Species-Skin","Rainbow");
        // The range in the description is text only. This define has no range check, so any double
        // passes, including 0 or negatives.
        ESpecSize =CONF.comment("Pixelmon Scale (0.1-5.0)").define("Event-Species-Size",0.75d);
        Eitemid=CONF.comment("Itemid for the event currency").define("Event-Item","pixelmon:sweet_heart");
        Eitemname=CONF.comment("Itemname & as colormarker").define("Item-Name","&bPride &d♥");
        // Defined without a comment() call, so the key has no description line. The previous
        // define has already consumed its own comment, so nothing carries over.
        Eitemlore=CONF.define("Item-Lore", "Event Item: Bring to EXAMPLE Statue with the 'event' tag at Spawn to claim loot");
        Escoreboardname=CONF.comment("Name of the Scoreboard").define("Scoreboard-Name","Pride Event Points");
        Edespawntimer=CONF.comment("Wild Pixelmo will despawn after X seconds").define("Despawn-Time-Seconds", 60);
        // Both timer keys are plain integers. By their names, despawn counts seconds and spawn
        // frequency approximates an interval in seconds.
        Espawnfrequency=CONF.comment("Spawn Frequency ~X seconds").define("Spawn-Frequency",150);
        Etrainerdropchance=CONF.comment("Wild Trainers (Ones battleable) drop chance for Item").define("Trainer-Drop-Chance",50D);
        EtrainerdropA=CONF.comment("Trainer drop amount").define("Trainer-Amount",2);
        Ebossdropchance=CONF.comment("Boss Drop chance for Item").define("Boss-Drop-Chance",100D);
        EbossdropA=CONF.comment("Boss drop amount").define("Boss-Amount",2);
        Epokestopdropchace=CONF.comment("Pokestop drop chance").define("Pokestop-Drop-Chance",50D);
        EpokestopdropA=CONF.comment("Pokestop drop amount").define("Pokestop-Amount",5);
        // Worked from the description: with the default 286, a 4-star raid would use 60% of it
        // (171.6) and a 3-star raid 35% (100.1). The percentages are applied outside this class,
        // not here.
        Eraiddropchace=CONF.comment("Raid Drop Chance 5 Star (4,3 has 60%,35% of that value)").define("Raid-Drop-Chance",286D);
        EraiddropA=CONF.comment("Raid drop amount (5 Star double)").define("Raid-Amount",1);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Exp-Module");
        // The module switch and its rates are separate keys. Turning the switch off does not
        // remove the rate keys from the file.
        levelnerf = CONF.comment("Enable-Module everything is for Candy and Battle except the Curryline").define("EXP_EV-Module",true);
        expratecurry = CONF.comment("Buff EXP Rate of Curry pre level 50").define("EXP-Curry-pre50",5D);
        // Level-band defaults step down as level rises: 1.0 up to level 50, 0.5 from 50 to 90, and
        // 0.2 beyond 90.
        expratepre50 = CONF.comment("Exp Rate Level 1-50").define("EXP-Pre50", 1D);
        expratepost50 = CONF.comment("Exp Rate Level 50-90").define("EXP-Post50", 0.5D);
        expratepost90 = CONF.comment("Exp Rate Level 90+").define("EXP-Post90", 0.2D);
        expratebadge = CONF.comment("Exp rate bonus per Badge (needs gym module be active").define("EXP-Gym-Badge-Bonus",0.1D);
        exprateLegs = CONF.comment("Exp Rate for Legends Stacking with Level and OT").define("EXP-Legends", 0.5d);
        exprateNOOT = CONF.comment("Exp Rate OT Missmatch Stacking with Level and Legend").define("EXP-noOTN", 0.5d);
        exprateball = CONF.comment("Exp Rate on Ball").define("EXP-BallRate", 1.5d);
        // Stored as one comma-separated String, so edits must keep the comma form inside a single
        // quoted value.
        exprateballnames= CONF.comment("List of names which balls give more exp").define("Ball-Exp-Bonus-List","premier_ball,luxury_ball");
        exprateskin=CONF.comment("Exp rate on skin bonus").define("EXP-SkinRate", 1.5d);
        exprateskinnames=CONF.comment("List of names which Skin give more exp").define("Skin-Exp-Bonus-List","shiny,rainbow");
        expratehappinesshigh = CONF.comment("EXP rate when happiness above 220").define("EXP-Hapiness-High", 2d);
        // Default 0. By the key's own description, 0 means no extra random EVs are granted.
        randomEVspreader = CONF.comment("Gain X Random EV on EVgain").define("EV-Spreader", 0);
        evnaturebonus = CONF.comment("EV Bonus based on Nature Bonus (Adamant = + ATK EV)").define("EV-Nature-Bonus", 6);
        evnaturmalus = CONF.comment("EV malus based on Nature Malus (Adamant = - SPATK EV if pokemon not 500EV+)").define("EV-Nature-Malus", 6);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Pokemon-Showoff");
        // The key contains a slash. Forge splits key paths only on dots, so the slash stays part
        // of the key name and is written as a quoted TOML key.
        holocast = CONF
                .comment("Registers the Pixlemon Holo Caster as usable item. Use it on your pokemon to broadcast it to everyone online.")
                .define("Pokemon-Showoff/Holo-Cast",true);
        holoperm = CONF
                .comment("Holo Cast (Pokemon Show-off) doesnt get consumed, but has a cooldown")
                .define("HoloCast-noConsume-butCooldown",false);
        // Integer cooldown. Its description calls it global, but nothing in this class ties it to
        // holoperm.
        holopermcd= CONF
                .comment("The Holo Cast global cooldown")
                .define("HoloCast-noConsume-globalCD-seconds",10);
        holoNickname = CONF
                .comment("Will print the Pokemon Nickname in HoloCast (some people might use curse words)")
                .define("HoloCast-Nicknames",true);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Prime-Time-System");
        // Boolean switch. The raid chance and zone keys below are defined whether or not it is on.
        primetimesystem = CONF
                .comment("Uses the prime time System. Legends/Blackmarket can only spawn during prime time, Which is 6-10AM " +
                        ", 5-11PM, whole Sat/Sunday. -> Change The Timezone to match your region")
                .define("Use-Prime-Time-System",false);
        // Double chance with no bounds applied by this define.
        raidlegchanceduringprime = CONF
                .comment("Chance to get legends in raids during primetime (This bypass the pixelmon legends in raid blocking")
                .define("Legendaries-Raid-Chance-During-Primetime",3.5d);
        // Plain String key. Only its type is checked, so any zone text loads.
        ZoneID = CONF.comment("Your TimeZone for the Primetime system, if you put wrong zone it will print you a list in console with valid zones")
                .define("ZoneID_TimeZone","Europe/Berlin");
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Legend-Exchange");
        // Boolean switch for the exchange NPC behaviour.
        legendexchange = CONF
                .comment("NPCs with the name 'L-Maniac' 'U-Maniac' or 'P-Maniac' will be market as Legend, Ultraebeast or Paradox exchanger." +
                        " If your team is full and you carring 3 of those Special-Pokemon you can release 2 of them to reroll your First one to a random different one")
                .define("Legend-Exchange",true);
        // These three item-requirement flags are defined without comments, so they appear in the
        // file with no description. Each defaults to false.
        lexTokenL = CONF.define("LegendExchange-Require-Item", false);
        lexTokenU = CONF.define("UltraExchange-Require-Item", false);
        lexTokenP = CONF.define("ParadoxExchange-Require-Item", false);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Mass-Release");
        // Boolean switch for the mass-release menu.
        massrelease = CONF
                .comment("Shift Rightclicking an PC with an empty hand opening a menue that allows you to mass release the last selected pokemon box")
                .define("Mass-Release",true);
        // Low threshold as a double. Nothing here forces it below the high threshold; the two keys
        // are independent.
        massreleaseLIV = CONF
                .comment("Sets the Treshold for LOWIV on Mass release. If its lower then this, it will be deleted.")
                .define("MassRelease-LowIV",60D);
        massreleaseHIV = CONF
                .comment("Sets the Treshold for the HIGHIV on Mass release. If its lower then this, it will be deleted.")
                .define("MassRelease-HighIV",90D);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Blackmarket-Sableye");
        // Long single-literal description attached to the Black-Market-Merchant key.
        blacky = CONF
                .comment("the checkspawns legendary command will be expanded via a Blackmarket info. The Black market trader may spawn during Night near Overworld Spawn. This is a Dutch auction. They sell a Pokemon (from seperate config) the first person who has the money and attacking the Sableeye will buy it. The longer you wait the cheaper it gets which will increase the chance someone else buy it. If more people nearby ~5 (33% of server) and its still night he will start another auction instantly.")
                .define("Black-Market-Merchant",true);
        // Integer price floors, 10000 and 60000 by default. There is no check that the legends
        // floor is at least the normal one.
        minBlacky=CONF.comment("The Lowest price possible it can drop in the black market auctions")
                .define("Blackmarket-min-price",10000);
        minBlackyLeg=CONF.comment("The Lowest price possible it can drop in the black market auctions for Legends")
                .define("Blackmarket-min-price-legends",60000);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Training-Camp-and-Safari");
        // Boolean switch for the training NPC; the price and chance keys follow it.
        trainingkamp = CONF
                .comment("NPC with the 'Training' nickname will be market as training npc. You can buy a training tunic here which allow you to defeat pokemons with the OTN:TRAINING spec (Place Spawners and put chansey OTN:TRAINING or other pokemons) Everytime people defeat one of those  TRAINING pokemon their durabillity will decrease -> this is basically an option to have a Limitation on EV/EXP training areas. This also adds an easteregg that Happiny can spawn ontop of TRAINING pkmns which doubles the collectors EXP and EV gain for 10 minutes")
                .define("Training-Camp-Flag",true);
        campprice = CONF.comment("Buy Price for Training Tunic to participate in defeating Training Camp Pokemons").define("TCamp-Price",30000);
        // Worked example of the per-1000 scale: the default 10 gives 10/1000 = 1%, and 25 would
        // give 2.5%. The key is an integer, so finer steps than 0.1% cannot be expressed.
        tcamp_happiny = CONF.comment("Chance for Happiny Easteregg that buffs exp/ev during training camps spawn 10/1000 =0.01 -> 1%").define("Happiny-TCAMPBuff-Spawnchance-per1000",10);
        // Boolean switch for the safari NPC.
        safarinpc = CONF
                .comment("Placing an NPC with the name Safari in them mark them as safari npc e.g. 'Safari Sarah'. Equip old running boots and pay the fee to enter safari mode. Either you can make a small safari zone with spawners and put the OTN:safari spec into them or you enable the World mode via config below (requires a plugin/mod that handels worlds or datapack a world)")
                .define("Safari-NPC",true);
        // Defaults to false.
        safarilogout=CONF.comment("break shoes on logout").define("break-on-logout",false);
        safariprice=CONF.comment("Buy Price for Safari Shoes at Safari NPC").define("Safari-Price",25000);
        // World name kept as a String. It is not checked against existing worlds here.
        safarizoneworld=CONF.comment("The Name of the Safari Zone world, change this if you want have Safari Zone in a whole world").define("Safari-World","EXAMPLE_minecraft:safari");
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Partner-Quiz");
        // Boolean switch for the quiz module.
        partnerquiz = CONF
                .comment("Enables a Partner Quiz similar as Mystery Dungeon. Based on your personality you get a Partner pokemon. Partner Pokemon are custom pokemons, they cannot evolve and have all near 600 total stats. You can overwrite those with Datapack Pokedex Number 6001-6020")
                .define("Quiz-Starter-Module",true);
        // Separate boolean from the quiz module switch. Both are read independently.
        starteronjoin = CONF
                .comment("Automatically Startes the Partner Quiz when a player joins and havent done the quiz yet (quizdone tag) OR you start manually over NPC (Name: 'Quiz')")
                .define("quiz-onJoin",false);
        CONF.comment("-------------------------------");
        CONF.pop();
        CONF.push("Nerf-Systems");
        // The adjacent literals join into one description for Wild-Bosses-AntiCheese.
        wildbossesbuff = CONF
                .comment("100% chance - Wild Bosses can no longer be cheaten on with Perish Song, Toxic, Salt Cure or Destiny " +
                        "Bond, they will also heal a bit every single turn")
                .define("Wild-Bosses-AntiCheese",true);
        // Integer chance with default 35. No range is enforced by this define.
        NPCbuff = CONF
                .comment("Same as wildbossesbuff but CHANCE this happens on trainers too (Except for the passive heal)")
                .define("NPC-Perish-Toxic-SaltCure-ExpireChance", 35);
        // Boolean switch, off by default.
        orenerf = CONF.comment("EXPERIMENTAL - Nerf Ore generation so Ore is more rare to give diamonds and pixelmon ore more value")
                .define("Ore-Nerf",false);
        // Boolean switch, on by default; the description is joined from two literals.
        grownerf = CONF.comment("Nerfs the Apricorn Grow time for better Server performance, this mimics abit the system from 1.12 where if you" +
                        " have to much apricorn/berry trees in the same chunk they all will grow slower. No more Lagg farms!")
                .define("Berry-Apricorn-Grow-Nerf", true);
        // Boolean switches for diminishing returns on apricorns and raids; both default to true.
        growdimish = CONF.comment("No unlimited free apricorn farms! If you looted to much apricorns over a bigger interval you will only get Sticks instead")
                .define("Apricorn-Dimishing-Return", true);
        raiddimish = CONF.comment("No unlimited Raid farming for free items. If you done to much raids over a smaller interval the drop amount will be cut down (Instead of lets say 10 rare candys you only get 1 then)")
                .define("Raid-Dimishing-Return", true);
        // Boolean switch, on by default.
        healerspamm = CONF.comment("Fixing the Exploitable gameplay that people just carring a Mobile Healer that they can just place everywhere to have a permanent free /pokeheal . Freshly Placed Healers have a few minutes warmup time before they can get used.")
                .define("Healer-Cooldown-OnPlace", true);
        // Integer chance with default 40. The value 100 described as disabling it is not treated
        // specially by this define.
        dittonerf = CONF.comment("People abusing Mew clones to get easy dittos? Na not with this one! If you would get a Ditto this chance rolls it again and if it fails you get a Porygon or Klink or Rotom instead, with a fancy message that there was a visual bug in the cloning machine -> Set this to 100 to disable")
                .define("Ditto-Clone-Machine-Success-Chance", 40);
        // Boolean switch, on by default.
        betterfriendship = CONF.comment("Pokemon will lose Friendship when placing in storage or fainting, Pokemon Moves will deal 10% more Damage when at Max friendship")
                .define("Better-Friendship", true);
        // Integer minimum level with default 50. Any int is accepted.
        uspaceLvlBlock = CONF.comment("Ultraspace wormholes will be blocked from entertin when below level X")
                .define("Ultraspace-Wormhole-Minimum-Level", 50);
        // Three independent restriction flags for mints, bottle caps and patches. Only the OT flag
        // defaults to true, and nothing here stops several from being enabled together.
        mintbottlepatch_Partner = CONF.comment("When enabled Mints, Bottlecap and Abillity Patches can only use on Partner Pokemons (Those from Quiz)")
                .define("Mint-BottleCaps-Patches-Only-For-Partner",false);
        mintbottlepatch_OT = CONF.comment("When enabled Mints, Bottlecap and Abillity Patches can only be used on Pokemons matching your OTN (Original Trainer Name)")
                .define("Mint-BottleCaps-Patches-Only-For-ownOT",true);
        mintbottlepatch_DESTINY = CONF.comment("When enabled Mints, Bottlecap and Abillity Patches can only be used on Pokemons having the Destiny/Chosen Ribbon")
                .define("Mint-BottleCaps-Patches-Only-For-Destiny",false);
        // Boolean switch, on by default.
        antidexcheese=CONF.comment("No more free DEX Caught Completion on trading, you need to Hatch, Catch or Evolve pokemon to get it into dex, Give commands doesnt work either!")
                .define("Anti-DEX-Cheese",true);
        // Boolean switch, on by default.
        antimvplate=CONF.comment("No more afk egg hatching with movement plates! People should use oasis npc (Name: 'Oasis')")
                .define("Movement-Plate-Egg-Hatch-Ban",true);
        CONF.comment("-------------------------------");
        CONF.pop();
        // The last section opened before the spec is built. Every key from here to the end is
        // nested under Other-Stuff.
        CONF.push("Other-Stuff");
        // Defaults to false.
        starterstatueHA = CONF
                .comment("Starter Statues Hiddenabillity")
                .define("HA-Starter-Statues",false);
        // Four adjacent literals joined into one description for the Flutes key.
        flutes=CONF
                .comment("Adds global and local summoning flutes to the /pixelmagics ... command, those flutes can be used on arc challices" +
                        " in the Overworld (Global Flute/Jump Party) or other worlds for the normal flutes. Magic Flute = Local summon" +
                        " 3 pokemon. Ancient Flute = Global Jump party, if people jump stuff spawn, if treshold reachs ultraspace portal + pixelmagics" +
                        " boss spawn. PokeFlutes to wakeup stone statues and let them encounter those.")
                .define("Flutes",true);
        // Boolean switch, on by default.
        lvlfix = CONF
                .comment("Shift + Rightclick with your empty hand to test an levelup evolution. e.g. you have level 100 meowth and" +
                        " want to evolve? click it.")
                .define("Levelup-Fix", true);
        // Boolean switch, on by default.
        healer = CONF
                .comment("Using Pickaxes on Healers will drop them")
                .define("Healer-Module", true);
        // Multi-literal description joined into one comment for UniversalPokeLoot.
        unipokeloot = CONF
                .comment("Changes all Pokeloot that are one time only to ones per player, it triggers whenever " +
                        "someone try to open a loot, so this is NOT some chunk lagger. The PokeBlockCase (Creative item) can be used to reset the pokechest." +
                        " Coin cases will now track Coins when opening pokeloot, if the coin case is full you can talk to NPC (Name: 'Coinmaster')" +
                        " to get rewards (If you dont want to use this, just dont give people coin case, its an creative item)")
                .define("UniversalPokeLoot", true);
        // Boolean switch, on by default.
        fishing = CONF
                .comment("Replaces the Super Rod with a Magical fishing rod that tracks fishing points when fishing pokemons. At max points" +
                        " you can talk to an NPC (Name: 'Drowned') to enter the Drowned World for 15 minutes.")
                .define("Fishing",true);
        // Boolean switch, on by default.
        hmflyroom=CONF
                .comment("Using the External Move HM Fly on a Flying type pokemon. Will teleport you in an underground room near Overworld Center of Worldborder." +
                        " (In this room you can put warpplates or commandblocks or other stuff  so it behaves like a warp-room [ADMIN HAS TO BUILD THIS])")
                .define("HM-Fly-Room",true);
        // Comment and define chained across two lines. The description ends with a sword example
        // and the key is Enchant-Cleanser.
        enchanter=CONF.comment("Can disenchant Enchanted tools/weapons when having Minecraft EXP level above 10 for a small EXP cost at the NPC (Name: 'Extractor')." +
                " e.g. Sharpness III Diamond sword -> you get Diamond sword + Sharpness III Book back").define("Enchant-Cleanser",true);
        // Boolean switch, on by default.
        stclock=CONF.comment("You can craft Sada and Turo clock which will be announcing Legends/Megabosses when they spawn." +
                " To craft those, Sleep in a Bed while watching the Stars Holding a Clock in Mainhand and an Fossil/Megastone in your offhand.").define("Checkspawn-Clock",true);
        // Boolean switch, on by default.
        dexscoreboard=CONF.comment("Adding a Scoreboard to track Caught Pokemons use the vanilla minecraft /scoreboard objective setdisplay ... command to display the board")
                .define("Dex-Scoreboard",true);
         // The key contains a non-ASCII letter, so TOML writes it as a quoted key. The file must
         // keep the same spelling for the value to match.
         magiccookies=CONF
                 .comment("Adds Pokeshakes which acts like an Area scanning device, if you drink a Hidden Flavor you " +
                         "will pull all nearby pokemons which hidden abillities to you. When enabled you can naturally obtain shakes when trading with NPCS (Those pokemon to pokemon traders)")
                 .define("Pokéshake",true);
        // Boolean switch, on by default.
        bikes = CONF
                .comment("Replaces Pixelmon Basement Key with Bike key, that can lock your bike. Universal-Admin key can be obtained" +
                        " from command.")
                .define("Bike-Locking", true);
        // Boolean switch, on by default.
        spawnhistory = CONF
                .comment("Talking to NPC (Name: 'Historian') while holding 6 of Gems (e.g. Water-gem) will reveal the last 3 spawned Legends and Shinys in your chat, so you know if you missed something.")
                .define("SpawnHistory-NPC", true);
        // Boolean switch, on by default.
        daycareash = CONF
                .comment("Breeding Ditto with Sacred will breed a ditto. If you breed female pokemon holdin sacred ash 40% chance the child will be the same skin/shinystatus as the mother. Sacred Ash always gets consumed.")
                .define("Skin-Breeding-with-sacredash",true);
        // Boolean switch, on by default.
        devonscubargear=CONF
                .comment("Registers the Devon Scubar Gear as an reveal item. Everything you catch will show the pokemon in your chat, so you dont have to visit the PC to see what they got. to craft this you need  Master, Christmas, Beast, Dream, GS, Gigaton, Moon and Premier Ball (Or get from creative)")
                .define("Devon-Scubar-Gear-Capture-in-Chat",true);
        // Boolean switch, on by default.
        multiWeather = CONF
                .comment("Allowing the Weather Moves from Kyogre, Groudon e.g. to work in multiplayer")
                .define("Allow-WeaterMoves-Multiplayer",true);
        // The key contains a slash. Because only dots split paths, it stays a single key name.
        ribbonnpc= CONF
                .comment("Talking with a NPC (Name: Friend, Effort, IV-Maniac)  to get Friendship or Effort ribbon, the eviv npc (needs 200EV+ single 500EV+ total level 70+) will allow you to reset the EV of the pokemon and their level to train their IVs abit")
                .define("Friendship/Effort-Ribbon-fromNPC",true);
        // Boolean switch, on by default.
        ivscores= CONF
                .comment("Enables scoreboards for 4IV 5IV 6IV Shinys and Legends")
                .define("IV-Shiny-Legend-Scoreboard",true);
        // Boolean switch, on by default.
        deniv=CONF
                .comment("Raid Pokemon will always be 1 IV and 5 Star ones 2 IV")
                .define("Raid-IV-Buff",true);
        // Separate boolean that the description links to UniversalPokeLoot. The two keys are
        // stored independently.
        unilootTIMID=CONF
                .comment("Instead of Universal Pokeloot be ones per player it will now be Ones per Player every 24 hours")
                .define("UniversalPokeloot-TIMID",false);
        // The slash in this key name is likewise part of the key, not a section separator.
        mailtradereset=CONF
                .comment("Allows you to use Mails/Letters on traders to shuffle their pokemon offers")
                .define("Mail/Letters-for-Trader-Reset",true);
        // String key. Only its type is checked, so any text in the file is accepted.
        discordhook=CONF
                .comment("Defines a weebhook URL where the pokelog should be sent to, you still have the ingame command and console log on serverstop . (/pixelmagics ...)")
                .define("Discord-PokeLog-Webhook","https://discord.com/api/webhooks/EXAMPLE123");
        // Boolean switch, off by default.
        pokelognotrash=CONF
                .comment("Filter out 0 IV Pokemons from Pokelog")
                .define("PokeLog-no-Junk",false);
        // Boolean switch, on by default.
        announceraritylist =CONF
                .comment("Broadcast the Currently Most Rarest/Uncommon/Common Pokemons based on everyone online whenever the game saves (~ all 5 min)")
                .define("Announce-PokeRarity-List",true);
        // Boolean switch, on by default.
        allpokemonsonstart=CONF
                .comment("EXPERIMENTAL - everytime you start the server it will create a BIG-J file containting every players party and pc pokemons in a readable format from players who where online the last 10 days. This is usefull for admins if people say 'they lost their stuff' that you can easy check what they had at server start. This is also usefull to evaluating the whole economy on a server to see for example how many Kyogres are available.")
                .define("Write-All-Players-Pokemon-to-File-on-Start",true);
        // Boolean switches for removing boats and minecarts on dismount; both default to true.
        boatdismounter=CONF
                .comment("Gettring tired of everyone leaving their baots everywhere? Cant even make a nice boatrace cause of that? Enable this. If people leave the boat the boat gets destroyed")
                .define("Remove-Boat-onDismount",true);
        minecartdismounter=CONF
                .comment("Gettring tired of everyone leaving their minecarts everywhere?")
                .define("Remove-Cart-onDismount",true);
        // Boolean switch, on by default.
        softfalldmg=CONF
                .comment("Nerfing falldamage at higher distances, so if you jump of charizard you might survive")
                .define("Soft-Fall-Damage",true);
        // Boolean switch, off by default.
        backitemblocker=CONF
                .comment("Some people are afraid of pokebags duping bugs, or just dont want to use them, if you enable this every pokebag in players inventory will break and they get some small items instead. With a fancy message that the pokebag was damaged and some items fell out")
                .define("Block-PokeBags",false);
        // Comma-separated names in one String. A TOML array here would fail the String type check
        // and revert to the default text.
        blistSKin=CONF
                .comment("Put Palette Names in that list. Those will be excluded in Skin Flute, Skin Pokestop Egg (Rainbow-egg) and from Skinar-Coupons")
                .define("BlackListed-Skins","exampleskin,nova,super-premium");
        // Integer chance with default 40. Its description treats 0 as off, and the define accepts
        // any int.
        legRNGer=CONF
                .comment("People got tired always get Zacian in plains biome, this has a chance that whenever a legendary spawns it will be reshuffled to a completely random one instead. To Disable set to 0")
                .define("Legendary-Spawn-Seed-RNG-chance",40);
        // Boolean switch, on by default.
        particler=CONF
                .comment("Enabled global particles on your pokemons if they have Max EV and Effort Ribbon, if they have Friendship, are the Chosen one, have Hidden abillity or are caught with a premier ball.")
                .define("PokemonParticle-Effects",true);
        // Separate boolean from PokemonParticle-Effects. Both are read independently.
        particlerhiddenwild=CONF
                .comment("Can be disabled so wild pokemons not revealing their hidden abillity with that effect.")
                .define("Hiddenabillity-Effects-onWild",true);
        // The key is defined with default false. The field holds whatever boolean the file stores
        // under that key name.
        particlerRainbow =CONF
                .comment("Can be disabled if its to laggy")
                .define("Disable-Rainbow-Particle",false);
        // Integer chances for the trader and trainer variants, with defaults of 15 and 75. The two
        // keys are independent, and nothing checks how they relate to each other.
        VRLtraderRate=CONF.comment("Spawn chance in to get Villager Trader if not then its Chatting")
                .define("Villager-Trader-Chance",15);
        VRLtrainerRate=CONF.comment("Spawn chance to get Villager Trainer if not then its Chatting")
                .define("Villager-Trainer-Chance",75);
        //////////////////////////// END LIST ////////////////////////////
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONF.build(),
                "nova/"+ "pixelmagics".toUpperCase() +".waifu.toml");
        // Printed only after build and registerConfig have returned. The spec is registered as
        // COMMON, so Forge reads it from the main config directory. The toUpperCase call turns the
        // lowercase literal into the capitalised part of the path nova/PIXELMAGICS.waifu.toml.
        System.out.println("§ePixelMagics File: §6...LOADED");
    }
}
