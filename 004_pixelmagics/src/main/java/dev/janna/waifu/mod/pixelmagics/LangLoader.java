/*
 * Builds a Forge config spec that holds the mod's item names, item lore, chat messages and
 * dialogue texts, and registers it as a common TOML file. Each entry is exposed through a public
 * static ConfigValue field that other code reads. The constructor does all the work in one pass.
 * It opens the Items, Messages and Dialogue sections in turn on the shared builder, defines each
 * key with its default text and stores the returned handle in the matching field. It then builds
 * and registers the spec. Until that constructor runs the fields are null, and a handle yields the
 * file's text only after Forge has loaded the file.
 */
package dev.janna.waifu.mod.pixelmagics;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Holds no instance state; an instance exists only so that its constructor can fill the static
 * fields below. A field's TOML key is the first argument of its define call in the constructor,
 * not the field name. Anyone looking for the field behind a key in the file must search the
 * constructor, not these declarations.
 */
public class LangLoader {
    /**
     * Static, so there is one builder for every instance. The constructor pushes sections onto it,
     * defines entries, pops them and finally calls build. Only entries defined before build become
     * part of the registered spec. It is protected, so code in the same package and subclasses can
     * reach it.
     */
    protected static final ForgeConfigSpec.Builder CONF = new ForgeConfigSpec.Builder();

    //Items
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_sparkler;
    /**
     * A field ending in L holds the lore text paired with the field of the same stem. For example,
     * pixeledit_sparklerL is stored under Items.Sparkler-Lore and pixeledit_sparkler under
     * Items.Sparkler. The pairing is not complete: fishingrod, coinbox and CCflute have no lore
     * field, and several L fields have no name field.
     */
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_sparklerL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_inflater;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_inflaterL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_shrinker;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_shrinkerL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ivd;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ivdL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ivm;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ivmL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_rebirth;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_rebirthL;

    /**
     * This pair is stored under the keys Gender and Gender-Lore, so the file shows Items.Gender
     * rather than anything spelled like the field name.
     */
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_sex;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_sexL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ball;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_ballL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_breed;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_breedL;

    public static ForgeConfigSpec.ConfigValue<String> pixeledit_evm;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_evmL;

    /**
     * pixeledit_skinar maps to Items.Skin. pixeledit_rng maps to Items.Random-Coupon, but its lore
     * field pixeledit_rngL uses the separate key Items.Random-Items-Lore rather than
     * Random-Coupon-Lore.
     */
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_skinar;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_skinarL;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_rng;
    public static ForgeConfigSpec.ConfigValue<String> pixeledit_rngL;


    /**
     * All nine pokeshake name fields default to the same title text. Only their lore defaults
     * differ, and only in the flavor line before the newline. That newline comes from the Java
     * escape, so the default string holds a real line break character.
     */
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_lvl;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_lvlL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_dex;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_dexL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_ha;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_haL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_big;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_bigL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_ev;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_evL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_iv;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_ivL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_hi;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_hiL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_na;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_naL;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_bl;
    public static ForgeConfigSpec.ConfigValue<String> pokeshake_blL;
    /**
     * Stored under Items.SadaClock and Items.SadaClock-Lore.
     */
    public static ForgeConfigSpec.ConfigValue<String> clockS;
    public static ForgeConfigSpec.ConfigValue<String> clockSL;
    public static ForgeConfigSpec.ConfigValue<String> ivup;
    public static ForgeConfigSpec.ConfigValue<String> ivupL;
    /**
     * Stored under Items.Quiz-Reset and Items.Quiz-Reset-Lore.
     */
    public static ForgeConfigSpec.ConfigValue<String> preset;
    public static ForgeConfigSpec.ConfigValue<String> presetL;
    public static ForgeConfigSpec.ConfigValue<String> fishingrod;
    public static ForgeConfigSpec.ConfigValue<String> coinbox;
    /**
     * Stored under Items.BikeKey and Items.BikeKey-Lore; the message texts about bikes live
     * separately in the Messages section.
     */
    public static ForgeConfigSpec.ConfigValue<String> bikekey;
    public static ForgeConfigSpec.ConfigValue<String> bikekeyL;
    /**
     * Stored under Items.stopKey and Items.stopKey-Lore. Keys start with a lower-case letter here,
     * and TOML keys are case-sensitive, so the file must match that spelling.
     */
    public static ForgeConfigSpec.ConfigValue<String> stopkey;
    public static ForgeConfigSpec.ConfigValue<String> stopkeyL;
    /**
     * These four are lore-only entries, stored under Holo-Lore, WinterDrink-Lore,
     * WinterRibbon-Lore and HalloweenDrink-Lore, with no matching name field in this class.
     */
    public static ForgeConfigSpec.ConfigValue<String> holoL;
    public static ForgeConfigSpec.ConfigValue<String> winterdrinkL;
    public static ForgeConfigSpec.ConfigValue<String> winteribbonL;
    public static ForgeConfigSpec.ConfigValue<String> halloweendrinkL;

    public static ForgeConfigSpec.ConfigValue<String> stoneflute;
    /**
     * Stored under Items.Capture-Challenge-Flute. Unlike the other flutes it has no lore field,
     * and its define call sits between stoneflute and stonefluteL in the constructor.
     */
    public static ForgeConfigSpec.ConfigValue<String> CCflute;
    public static ForgeConfigSpec.ConfigValue<String> stonefluteL;
    /**
     * Stored under Items.PermaStoneFlute and Items.PermaStoneFlute-Lore. Its default lore is the
     * same text as stonefluteL, but the two are separate entries and can be edited apart.
     */
    public static ForgeConfigSpec.ConfigValue<String> stonefluteperm;
    public static ForgeConfigSpec.ConfigValue<String> stoneflutepermL;
    /**
     * Stored under Items.GlobalFlute. Both this name and magicflute default to text that ends in
     * "&fof" with no trailing space. The two lore defaults are identical text held in separate
     * keys.
     */
    public static ForgeConfigSpec.ConfigValue<String> ancientflute;
    public static ForgeConfigSpec.ConfigValue<String> ancientfluteL;
    public static ForgeConfigSpec.ConfigValue<String> magicflute;
    public static ForgeConfigSpec.ConfigValue<String> magicfluteL;
    /**
     * Stored under Items.Mira-Egg-Lore and defined after incubator in the constructor.
     */
    public static ForgeConfigSpec.ConfigValue<String> jannaeggL;
    public static ForgeConfigSpec.ConfigValue<String> incubator;
    public static ForgeConfigSpec.ConfigValue<String> incubatorL;

    /**
     * Stored under Items.Devon-Scubar-Gear-Lore, the last entry of the Items section.
     */
    public static ForgeConfigSpec.ConfigValue<String> devonScubarL;







    //messages
    public static ForgeConfigSpec.ConfigValue<String> message_inventoryfull_rng_use;
    /**
     * Message defaults carry tokens such as %p, %a, %b and %n. Nothing in this class replaces
     * them; they stay plain text inside the stored value. A translated value that drops a token
     * therefore no longer contains that piece for whatever later reads it.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_evmaxused;
    /**
     * Stored under Messages.rebirth-candy. Its default uses the single token %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_candyexp;
    /**
     * Stored under Messages.admin-blocklegend. Its default has no tokens.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_adminblock_legends;
    public static ForgeConfigSpec.ConfigValue<String> message_sparkler;
    public static ForgeConfigSpec.ConfigValue<String> message_inflater;
    public static ForgeConfigSpec.ConfigValue<String> message_shrinker;
    /**
     * message_inflaterMIN is stored under Messages.inflater-error and its default is the max-size
     * text. message_shrinkerMAX is stored under Messages.shrinker-error with the min-size text.
     * The key, not the field suffix, decides which file entry an edit reaches.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_inflaterMIN;
    public static ForgeConfigSpec.ConfigValue<String> message_shrinkerMAX;

    /**
     * Stored under Messages.ivdice and Messages.ivmax. The ivdice default places %p and %a next to
     * each other with no separator, so the text that fills %a supplies its own spacing.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_ivd;
    public static ForgeConfigSpec.ConfigValue<String> message_ivm;
    public static ForgeConfigSpec.ConfigValue<String> message_rebirth;
    /**
     * Stored under Messages.rebirth-tolow. The level number in its default is literal text, so
     * editing it changes only the wording, not any check.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_rebirth_tolow;


    /**
     * Stored under Messages.gender and Messages.gender-error, matching the Items.Gender key rather
     * than the field name.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_sexswitch;
    public static ForgeConfigSpec.ConfigValue<String> message_sexswitcherror;
    /**
     * Stored under ball-info, ball-same and ball-use. The first two defaults contain a newline
     * after a space; the third uses %p, %a and %b.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_ballselect;
    public static ForgeConfigSpec.ConfigValue<String> message_ballsame;
    public static ForgeConfigSpec.ConfigValue<String> message_ballused;
    public static ForgeConfigSpec.ConfigValue<String> message_skinar;
    public static ForgeConfigSpec.ConfigValue<String> message_skinar_error;
    /**
     * message_breed1 is stored under Messages.unbreed with the unbreedable text, and
     * message_breed2 under Messages.breed with the breedable text.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_breed1;
    public static ForgeConfigSpec.ConfigValue<String> message_breed2;
    /**
     * Stored under Messages.wrong-ot. Its default uses %a for a name.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_breedNoOT;
    /**
     * Stored under Messages.banned-move. Its default uses %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_bannedmoveboss;

    /**
     * Stored under Messages.halloween-reveal. The default has no tokens.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_halloween_unmask;


    /**
     * Stored under egg-get and egg-hatch. The six egg-kind messages that follow all share one
     * default shape with %a followed by "&a km", and the "&a" resets the color after the token.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_pokestop_egg_get;
    public static ForgeConfigSpec.ConfigValue<String> message_pokestop_egg_hatch;
    public static ForgeConfigSpec.ConfigValue<String> message_categg;
    public static ForgeConfigSpec.ConfigValue<String> message_dogegg;
    public static ForgeConfigSpec.ConfigValue<String> message_rabbitegg;
    public static ForgeConfigSpec.ConfigValue<String> message_babyegg;
    public static ForgeConfigSpec.ConfigValue<String> message_randomegg;
    public static ForgeConfigSpec.ConfigValue<String> message_rainbowegg;
    /**
     * Stored under Messages.incubator. It does not collide with the item key Items.Incubator,
     * because the section is part of the path and TOML keys are case-sensitive.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_eggincubator;
    /**
     * Stored under Messages.type-egg. It is the only egg message with two tokens, %a and %b.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_typeegg;

    /**
     * The four bike texts are stored under bike-locked, bike-unlocked, bike-is-locked and
     * other-bike.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_bikelocked;
    public static ForgeConfigSpec.ConfigValue<String> message_bikeunlocked;
    public static ForgeConfigSpec.ConfigValue<String> message_bikeislocked;
    public static ForgeConfigSpec.ConfigValue<String> message_bikeother;
    /**
     * Stored under jumpparty-end, jumpparty-start and jump. The jumpparty-start default uses %n
     * and %a, and the seconds count in it is literal text.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_jumpparty_end;
    public static ForgeConfigSpec.ConfigValue<String> message_jumpparty;
    public static ForgeConfigSpec.ConfigValue<String> message_jump;

    /**
     * Stored under Messages.lucky-flute. Its default uses %n and %p.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_luckyflute;
    /**
     * The statue texts are stored under statue-wakeup, statue-tolow and permstatue-done. The
     * statue-tolow default uses %p and %a and contains a newline.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_statuewakeup;
    public static ForgeConfigSpec.ConfigValue<String> message_statueneedmorepower;
    public static ForgeConfigSpec.ConfigValue<String> message_statuealreadydone;

    /**
     * Stored under Messages.fishing and Messages.fullrod. The fishing default uses %a and %b.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_hookedfish;
    public static ForgeConfigSpec.ConfigValue<String> message_fullrod;
    /**
     * Stored under Messages.holocast. Its default is the bare phrase "is promoting their", with no
     * tokens and no leading or trailing space, so any edit must keep its spacing in mind.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_holocast;
    /**
     * Stored under Messages.pokeshake-trade. The default has no tokens.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_trade_pokeshake_success;

    /**
     * Stored under pc-maintenance, clock-legend, clock-mega and find-coin. The last three each use
     * %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_pcmaintenance;
    public static ForgeConfigSpec.ConfigValue<String> message_legendspawn;
    public static ForgeConfigSpec.ConfigValue<String> message_megaspawn;
    public static ForgeConfigSpec.ConfigValue<String> message_foundcoin;
    /**
     * The five winter-event texts are stored under winterevent-wait, -interact, -done, -spawn and
     * -despawn. Only winterevent-spawn uses a token, %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_wintere_wait;
    public static ForgeConfigSpec.ConfigValue<String> message_wintere_interact;
    public static ForgeConfigSpec.ConfigValue<String> message_wintere_done;
    public static ForgeConfigSpec.ConfigValue<String> message_wintere_spawn;
    public static ForgeConfigSpec.ConfigValue<String> message_wintere_leave;
    /**
     * Stored under Messages.wormhole-deny. Its default uses the section sign as the color prefix
     * instead of "&". This class only stores the text and does not convert one prefix into the
     * other.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_wormhole_deny;
    /**
     * Stored under friend-ribbon-obtained, while message_ribbon_effort is stored under
     * effort-ribbon-obtained. Both defaults use the section-sign prefix and %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_ribbon_friend;
    public static ForgeConfigSpec.ConfigValue<String> message_ribbon_effort;

    /**
     * Stored under Messages.nightvendor-deny, again with section-sign color codes.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_nightvendor;
    /**
     * Stored under Messages.delibird-no-money. Its default puts %a directly before "PD" with no
     * space.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_delinomoney;
    /**
     * Stored under Messages.fly-badge-deny-message. Its default uses %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_noflybadges;

    /**
     * The spring texts are stored under Spring-Event-Rightclick-Bunny, Spring-Exchange,
     * Spring-Fail and Spring-Flee. These keys start with capitals, unlike most Messages keys.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_springrightlick;
    public static ForgeConfigSpec.ConfigValue<String> message_springexchange;
    public static ForgeConfigSpec.ConfigValue<String> message_springfail;
    public static ForgeConfigSpec.ConfigValue<String> message_springFlee;
    /**
     * Stored under Safari-Cannot-Enter, and the camp pair under Camp-Cannot-Enter and
     * Camp-Cannot-Battle. Both "Cannot-Enter" defaults use %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_safarinomoney;
    public static ForgeConfigSpec.ConfigValue<String> message_tcampnomoney;
    public static ForgeConfigSpec.ConfigValue<String> message_tcampnoaccess;
    /**
     * Stored under Messages.Safari-no-cheat.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_safari_no_cheat;
    /**
     * Stored under Messages.Camera-No-Croaching-BugFix.
     */
    public static ForgeConfigSpec.ConfigValue<String> message_croach_camera;

    //Dialogue
    public static ForgeConfigSpec.ConfigValue<String> dialogue_luckyegg;
    /**
     * In every Dialogue pair in this class, the c1 field gets the declining default and the c2
     * field the accepting one. Code that builds a choice list from these fields can rely on that
     * split as long as the defaults are kept.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_luckyeggc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_luckyeggc2;

    /**
     * Stored under Fisher-Exchange, Fisher-Exchange-No and Fisher-Exchange-Yes. The points figure
     * in the default is literal text.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_fisher;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_fisherc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_fisherc2;

    /**
     * Stored under Coin-Exchange, Coin-Exchange-No and Coin-Exchange-Yes.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_coin;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_coinc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_coinc2;

    /**
     * Stored under Enchant-Exchange with -No and -Yes. The accepting default "Cleanse my" ends
     * without a trailing space.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_enchant;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_enchantc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_enchantc2;

    /**
     * Stored under the short keys Dialogue.friend and Dialogue.effort. They are distinct from the
     * similarly named Messages entries because the section is part of the path.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_friend;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_effort;
    /**
     * dialogue_ribbon1 is the single decline text shared by both ribbon offers. dialogue_ribbon2e
     * and dialogue_ribbon2f hold the accept texts for the effort and friendship ribbons.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_ribbon1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_ribbon2e;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_ribbon2f;

    /**
     * Only the two choice texts for this exchange are defined here, under Xmas-Exchange-No and
     * Xmas-Exchange-Yes. This class has no prompt field for it.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_xmasc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_xmasc2;

    /**
     * Stored under effort-no, friend-no and ribbon-already-have. Each default uses %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_effortn;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_friendn;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_ribbonalready;

    /**
     * The mass-release entries are defined in the constructor in a different order than they are
     * declared here. Each field is still matched to its key by its own assignment.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_massrelease;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_massrelease_DEL;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_massrelease_delconfirmation;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_massrelease_anything;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_massrelease_return;

    /**
     * Stored under delibird-text and the four delibird-*-choice keys. Only delibird-text carries a
     * token, %a.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_deli;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_deli_giant;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_deli_huge;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_deli_average;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_deli_small;

    /**
     * Stored under Spawn-History-Dialogue, Spawn-History-no and Spawn-History-pay. c1 is the
     * refusal and c2 the paying choice.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_spawnhistoryc1;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_spawnhistoryc2;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_spawnhistory;

    /**
     * Stored under Safari-Text, Safari-Yes and Safari-No.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_safariText;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_safariYES;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_safariNO;

    /**
     * Stored under TCamp-Text, TCamp-Yes and TCamp-No.
     */
    public static ForgeConfigSpec.ConfigValue<String> dialogue_tcampText;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_tcampYES;
    public static ForgeConfigSpec.ConfigValue<String> dialogue_tcampNO;



    /**
     * Fills every static field above by defining its entry, then builds the spec and registers it
     * with Forge. ModLoadingContext.get() reports the mod being loaded on the current thread, so
     * the constructor is meant to run while this mod is being constructed. Once it returns, every
     * field declared above holds a handle.
     */
    public LangLoader (){
        // If any define or the registration throws, the closing line at the end of the constructor
        // is never printed. The two prints therefore show whether the constructor ran to
        // completion.
        System.out.println("§dPixelMagics Language File: §bLOADING...................");
        // A builder comment attaches to the next entry or section that is defined, here the Items
        // section. That section is where it appears in the written file.
        CONF.comment("####################### PixelMagics 1.16.5-Final-PRIDE25 Language #######################");

        // Every define until the matching pop gets the prefix "Items.", so this call stores at
        // path Items.Sparkler. Push and pop must stay balanced. A missing pop would nest the next
        // section inside this one, turning Messages.evmax into Items.Messages.evmax.
        CONF.push("Items");
        // define with a String default returns a handle whose value type is String. Forge's
        // default validator checks a loaded value against the default's class, so a non-string
        // value in the file is replaced by this default when Forge corrects the file.
        LangLoader.pixeledit_sparkler = CONF.define("Sparkler", "&e&lPixelEdit: &bSparkler");
        LangLoader.pixeledit_sparklerL = CONF.define("Sparkler-Lore", "Use on your Pokemon to make them Shiny");
        LangLoader.pixeledit_inflater = CONF.define("Inflater", "&e&lPixelEdit: &bInflater");
        // The file key here is spelled Infalter-Lore, and that exact spelling is what a file must
        // contain to override this lore.
        LangLoader.pixeledit_inflaterL = CONF.define("Infalter-Lore", "Use on your Pokemon to make them bigger");
        LangLoader.pixeledit_shrinker = CONF.define("Shrinker", "&e&lPixelEdit: &bShrinker");
        LangLoader.pixeledit_shrinkerL = CONF.define("Shrinker-Lore", "Use on your Pokemon to make them smaller");
        LangLoader.pixeledit_ivd = CONF.define("IVDice", "&e&lPixelEdit: &bIV-Dice");
        LangLoader.pixeledit_ivdL = CONF.define("IVDice-Lore", "Use on your Pokemon Randomize all IVs");
        LangLoader.pixeledit_ivm = CONF.define("IVMax", "&e&lPixelEdit: &bIV-Max");
        LangLoader.pixeledit_ivmL = CONF.define("IVMax-Lore", "Use on your Pokemon to Maximize 1 IV at Random");
        LangLoader.pixeledit_rebirth = CONF.define("Rebirth", "&e&lPixelEdit: &bRebirth");
        // The ability, moves and level named in this lore are only text; nothing here ties them to
        // what the item does.
        LangLoader.pixeledit_rebirthL = CONF.define("Rebirth-Lore", "Use on your Pokemon to reset Nature, Ability, Moves, Level, and also refunds some Experience.");

        // The field is pixeledit_sex but the key is Gender. Renaming either side alone leaves the
        // other unchanged.
        LangLoader.pixeledit_sex = CONF.define("Gender", "&e&lPixelEdit: &bSex-Switch");
        LangLoader.pixeledit_sexL = CONF.define("Gender-Lore", "Use on your Pokemon to change their Gender");
        LangLoader.pixeledit_ball = CONF.define("Ball", "&e&lPixelEdit: &bBall-Switch");
        LangLoader.pixeledit_ballL = CONF.define("Ball-Lore", "Use on your Pokemon to swap their Ball with your first Inventory Slot");
        LangLoader.pixeledit_breed = CONF.define("Breed", "&e&lPixelEdit: &bBreed-Switch");
        LangLoader.pixeledit_breedL = CONF.define("Breed-Lore", "Use on your Pokemon to change their Breeding Status");

        LangLoader.pixeledit_evm = CONF.define("EVMax", "&e&lPixelEdit: &bEV-Max");
        LangLoader.pixeledit_evmL = CONF.define("EVMax-Lore", "Use on your Pokemon to erase all the EVs. Afterwards, you can choose one specific EV to maximize, while the other EV will be assigned randomly.");

        LangLoader.pixeledit_skinar = CONF.define("Skin", "&e&lPixelEdit: &bSkin-AR");
        LangLoader.pixeledit_skinarL = CONF.define("Skin-Lore", "Use on your Pokemon to change their Skin");
        // This default ends with "&a?&a&k&l?&a?". The lore for this item is defined under the
        // separate key Random-Items-Lore on the next line.
        LangLoader.pixeledit_rng = CONF.define("Random-Coupon", "&e&lPixelEdit: &a?&a&k&l?&a?");
        LangLoader.pixeledit_rngL = CONF.define("Random-Items-Lore", "&o(Rightclick while Croaching");


        LangLoader.pokeshake_lvl = CONF.define("ShakeLvl", "&6✯ &eBewitching Pokéshake");
        // The "\n" here puts a real newline into the default text. The flavor line sits before it,
        // and the shared sentence follows it in every one of the nine shake lores.
        LangLoader.pokeshake_lvlL = CONF.define("ShakeLvl-Lore", "&dL-Level Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_dex = CONF.define("ShakeDex", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_dexL = CONF.define("ShakeDex-Lore", "&dNew-D.E.X Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_ha = CONF.define("ShakeHA", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_haL = CONF.define("ShakeHA-Lore", "&dHidden Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_big = CONF.define("ShakeBig", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_bigL = CONF.define("ShakeBig-Lore", "&dMaximum-G Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_ev = CONF.define("ShakeEV", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_evL = CONF.define("ShakeEV-Lore", "&dEV-Yield Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_iv = CONF.define("ShakeIV", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_ivL = CONF.define("ShakeIV-Lore", "&dHigh-IV Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_hi = CONF.define("ShakeHeldItem", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_hiL = CONF.define("ShakeHeldItem-Lore", "&dHeld-I Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_na = CONF.define("ShakeNature", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_naL = CONF.define("ShakeNature-Lore", "&dNature Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");
        LangLoader.pokeshake_bl = CONF.define("ShakeBossLegend", "&6✯ &eBewitching Pokéshake");
        LangLoader.pokeshake_blL = CONF.define("ShakeBossLegend-Lore", "&dLegend Boss Flavor\n&7Drink this shake to unleash Magics and attract wild Pokemon");

        // Keys in this part of the section no longer follow the pixeledit or pokeshake naming of
        // the fields. For example, clockS is stored as SadaClock.
        LangLoader.clockS = CONF.define("SadaClock","&eProf. &6Sada's&e Clock");
        LangLoader.clockSL = CONF.define("SadaClock-Lore", "While in your Hand you can reveal the Mysteries about Legends and Bosses");
        LangLoader.ivup = CONF.define("IVUP", "&6IV Up");
        LangLoader.ivupL = CONF.define("IVUP-Lore", "A medicine that can be used to slightly raise the IVs of your Partner Pokémon.");
        // Stored as Quiz-Reset. Its lore default holds a newline followed by a gray usage hint.
        LangLoader.preset = CONF.define("Quiz-Reset", "&aPartner Pokemon Release-device");
        LangLoader.presetL = CONF.define("Quiz-Reset-Lore", "&cUse on your Partner-Pokemon to release them and retry the Quiz.\n&7Rightclick while croaching to use");

        // These two items get names only; no lore key is defined for either.
        LangLoader.fishingrod = CONF.define("MagicFishingRod", "&eMagical Fishing Rod");
        LangLoader.coinbox = CONF.define("CoinBox", "&eMysterious Coin Box");
        LangLoader.bikekey = CONF.define("BikeKey", "&bBike Key");
        LangLoader.bikekeyL = CONF.define("BikeKey-Lore", "Use this Key to lock/unlock your bike");

        LangLoader.stopkey = CONF.define("stopKey", "&ePoké-Stop VIP Ticket");
        LangLoader.stopkeyL = CONF.define("stopKey-Lore", "Use this Ticket to re-claim a Poké-Stop");
        LangLoader.holoL = CONF.define("Holo-Lore", "Can be used to project your incredible Pokémon into the digital cosmos, where trainers everywhere can witness their remarkable skills.");
        LangLoader.winterdrinkL = CONF.define("WinterDrink-Lore", "A Winter wonder potion is a mystical elixir that embodies the enchantment and thrill of the Winter season. Drinking this Potion will summon a bunch of Winter-Type Pokemon");
        LangLoader.winteribbonL = CONF.define("WinterRibbon-Lore", "Adorn your Pokémon with this ribbon to exhibit the Snow Frolicker title, transform their ability to Snow Warning, and instruct them in the art of using the Present move");
        LangLoader.halloweendrinkL = CONF.define("HalloweenDrink-Lore", "A Halloween wonder potion is a mystical elixir that embodies the enchantment and thrill of the Halloween season. It is a magical concoction that combines various eerie ingredients to create a spellbinding and captivating experience.  With every sip, one is transported to a realm where ghostly apparitions come to life, jack-o'-lanterns glow with an otherworldly light, and the night is filled with echoes of spine-chilling laughter.");

        LangLoader.stoneflute = CONF.define("StoneFlute", "&6Magic Poke Flute");
        // Defined between stoneflute and its lore, so it sits there in the definition order. It
        // has no lore entry of its own.
        LangLoader.CCflute = CONF.define("Capture-Challenge-Flute", "&bOld Poke Flute");
        LangLoader.stonefluteL = CONF.define("StoneFlute-Lore", "May wake up Stone Statues");
        LangLoader.stonefluteperm = CONF.define("PermaStoneFlute", "&6Mira's Magical Flute");
        LangLoader.stoneflutepermL = CONF.define("PermaStoneFlute-Lore", "May wake up Stone Statues");
        LangLoader.ancientflute = CONF.define("GlobalFlute", "&6Ancient Flute &fof");
        LangLoader.ancientfluteL = CONF.define("GlobalFlute-Lore", "A Flute full of magic energy which may be unleashed by an Mysterious Chalice.");
        LangLoader.magicflute = CONF.define("MagicFlute", "&eMagic Flute &fof");
        LangLoader.magicfluteL = CONF.define("MagicFlute-Lore", "A Flute full of magic energy which may be unleashed by an Mysterious Chalice.");
        LangLoader.incubator = CONF.define("Incubator", "Egg Incubator");
        LangLoader.incubatorL = CONF.define("Incubator-Lore", "A device that sometimes incubates an Egg as you visit Poke Stops");
        // Defined after the incubator pair, although the field is declared before incubator.
        LangLoader.jannaeggL = CONF.define("Mira-Egg-Lore", "Eggs can hatch without moving");
        LangLoader.devonScubarL = CONF.define("Devon-Scubar-Gear-Lore", "Captured Pokemon will be revealed in your chat.");

        // Returns the builder to the root, so the next push makes Messages a sibling of Items
        // rather than a child.
        CONF.pop();

        // Every define until the next pop gets the prefix "Messages.", for example Messages.evmax
        // for the EV-Max text.
        CONF.push("Messages");


        // Stored as Messages.RNG-items-Full. It is the first entry in this section.
        LangLoader.message_inventoryfull_rng_use = CONF.define("RNG-items-Full","&cYour Inventory is full!");
        // The default uses %p, %a and %b. The 252 values around them are literal text.
        LangLoader.message_evmaxused = CONF.define("evmax", "&bEV-Max used &fon your: &2%p&b -> &7[&6%a&b:252 &7,&6%b&b:252&7]");
        LangLoader.message_candyexp = CONF.define("rebirth-candy", "You also got %a Exp refunded as Candies.");
        LangLoader.message_adminblock_legends = CONF.define("admin-blocklegend", "&cThe Administrator has blocked the use of PixelEdit coupons on Legendary/Ditto Pokemons.");

        LangLoader.message_sparkler = CONF.define("sparkler", "&bSparkler used &fon your: &2%p &b-> &6%a");
        LangLoader.message_inflater = CONF.define("inflater", "&bInflater used &fon your: &2%p &b-> &6%a");
        LangLoader.message_shrinker = CONF.define("shrinker", "&bShrinker used &fon your: &2%p &b-> &6%a");
        LangLoader.message_inflaterMIN = CONF.define("inflater-error", "&cYour &2%p&c is already Max Size!");
        LangLoader.message_shrinkerMAX = CONF.define("shrinker-error", "&cYour &2%p&c is already Min Size!");

        // The default ends in "%p%a" with no separator between the tokens.
        LangLoader.message_ivd = CONF.define("ivdice", "&bIV-Dice used &fon your: &2%p%a");
        LangLoader.message_ivm = CONF.define("ivmax", "&bIV-MAX used &fon your: &2%p &b -> &7[&6%a&b:31&7]");
        // The default uses %p, %a and %b. "Level 1, 0 EVs" is fixed text, not a token.
        LangLoader.message_rebirth= CONF.define("rebirth", "&bRebirth used &fon your: &2%p &b-> &6%a &7/&6 %b, Level 1, 0 EVs");
        LangLoader.message_rebirth_tolow= CONF.define("rebirth-tolow", "&cRebirth can only be used on Pokemon above level 50!");

        LangLoader.message_sexswitch = CONF.define("gender", "&bSex-Switch used &fon your: &2%p &b-> &6%a");
        LangLoader.message_sexswitcherror = CONF.define("gender-error", "&cYour &2%p&c has no Gender!");
        LangLoader.message_ballselect = CONF.define("ball-info", "&cYou need to select the PokeBall first to use this Coupon \n&7(Put the Ball in your First Hotbar Slot)");
        LangLoader.message_ballsame = CONF.define("ball-same", "&cThis Ball is already on your Pokemon! \n&7(Put another Ball in your First Hotbar Slot)");
        // The default uses %p, then %a and %b inside parentheses around an arrow.
        LangLoader.message_ballused = CONF.define("ball-use", "&bBall-Switch used &fon your: &2%p &7(&e%a &b-> &6%b&7)");
        LangLoader.message_skinar = CONF.define("skinar", "&bSkin-AR used &fon your: &2%p &b-> &6%a");
        LangLoader.message_skinar_error = CONF.define("skinar-null", "&cYour &2%p &chas no other skins.");

        LangLoader.message_breed1 = CONF.define("unbreed", "&bBreed-Switch used &fon your: &2%p &b-> &dunbreedable");
        LangLoader.message_breed2 = CONF.define("breed", "&bBreed-Switch used &fon your: &2%p &b-> &abreedable");
        // The key is wrong-ot, and %a in the default stands inside a possessive, "%a's".
        LangLoader.message_breedNoOT = CONF.define("wrong-ot", "&bBreed-Switch&c can only be used on your Original Pokemon! This Pokemon was used to be &4%a's&c Pokemon!");
        LangLoader.message_bannedmoveboss = CONF.define("banned-move", "&4%a&c is banned in Wild Boss encounters!");

        LangLoader.message_halloween_unmask = CONF.define("halloween-reveal", "&5Surprise! This seemingly harmless Pokemon has been unmasked, revealing its chilling true form as a mischievous Elemental Ghost.");

        //Egg types
        LangLoader.message_pokestop_egg_get = CONF.define("egg-get", "A mystifying Pokémon egg has landed in your possession.");
        LangLoader.message_pokestop_egg_hatch = CONF.define("egg-hatch", "&aHUH? Your Mystery Egg is Hatching.");
        // Each egg default puts "&a" right after %a, so the color after the token is green
        // whatever color the inserted text leaves behind.
        LangLoader.message_categg = CONF.define("cat-egg", "&aYou found a %a&a km Cat Mystery Egg!");
        LangLoader.message_dogegg = CONF.define("dog-egg", "&aYou found a %a&a km Dog Mystery Egg!");
        LangLoader.message_rabbitegg = CONF.define("rabbit-egg", "&aYou found a %a&a km Rabbit Mystery Egg!");
        LangLoader.message_babyegg = CONF.define("baby-egg", "&aYou found a %a&a km Baby Mystery Egg!");
        LangLoader.message_randomegg = CONF.define("random-egg", "&aYou found a %a&a km Random Mystery Egg!");
        LangLoader.message_rainbowegg = CONF.define("rainbow-egg", "&aYou found a %a&a km Rainbow Mystery Egg!");
        // The key incubator lives under Messages here and does not clash with Items.Incubator.
        LangLoader.message_eggincubator = CONF.define("incubator", "You also found an Egg Incubator.");
        LangLoader.message_typeegg = CONF.define("type-egg", "&aYou found a %a&a km %b&a-type Mystery Egg!");


        LangLoader.message_bikelocked = CONF.define("bike-locked", "You locked your Bike.");
        LangLoader.message_bikeunlocked = CONF.define("bike-unlocked", "You unlocked your Bike.");
        LangLoader.message_bikeislocked = CONF.define("bike-is-locked", "&cThis bike is locked!");
        LangLoader.message_bikeother = CONF.define("other-bike", "&cThis is not your bike!");

        LangLoader.message_jumpparty_end = CONF.define("jumpparty-end", "&4WARNING!!! - The Ultraspace-energy broke free!!! A Mysterious Boss spawned");
        // The default uses %n and %a and contains a newline. The 60 seconds in it is literal text.
        LangLoader.message_jumpparty = CONF.define("jumpparty-start", "&6%n started a Generation Party! &e%a\n&6Jump! Jump!! Jump!!! &eYou have 60 seconds!");
        LangLoader.message_jump = CONF.define("jump", "&eJump Party! JUMP!!! &7%a");

        LangLoader.message_luckyflute = CONF.define("lucky-flute", "&6Magic-Flute: &b%n&e was lucky and found a &6%p");
        LangLoader.message_statuewakeup = CONF.define("statue-wakeup", "%a-Statue is listening to the sound of the Flute and woke up! %b");
        // The default uses %p and %a and contains a newline followed by a gray hint.
        LangLoader.message_statueneedmorepower = CONF.define("statue-tolow", "&cThis %p-Statue requires a Flute with atleast %a Power.\n&7Sneak if your Power is high enaugh and you want to awake this statue.");
        LangLoader.message_statuealreadydone = CONF.define("permstatue-done", "Already Encountered %a %b");

        LangLoader.message_hookedfish = CONF.define("fishing","&7You hooked a &f%a %b &7and obtained some Fishing points");
        LangLoader.message_fullrod = CONF.define("fullrod","&6Your Fishing Rod has reached its limit.\n Find an Old Fisherman to enter the Drowned world");

        // The default is a bare fragment with no tokens and no surrounding spaces.
        LangLoader.message_holocast = CONF.define("holocast", "is promoting their");
        LangLoader.message_trade_pokeshake_success = CONF.define("pokeshake-trade", "You've made this trade a success, so enjoy this liqueur as a token of my gratitude.");
        LangLoader.message_pcmaintenance = CONF.define("pc-maintenance", "&7Your PC is currently in maintenance mode, please try again later.");
        LangLoader.message_legendspawn = CONF.define("clock-legend", "A Legendary might spawn in &6%a");
        LangLoader.message_megaspawn = CONF.define("clock-mega", "A Mega Boss might spawn in &b%a");
        LangLoader.message_foundcoin = CONF.define("find-coin", "&fYou also found &e%a Coins&f");
        LangLoader.message_wintere_wait = CONF.define("winterevent-wait", "&7It's necessary for you to wait until tomorrow before trading me another Frostbite Charm. My priority is safeguarding them from the Arctic Coven's thievery before engaging in any further exchanges.");
        LangLoader.message_wintere_interact = CONF.define("winterevent-interact", "&7Can you help me retrieve my 31 Frostbite Charms stolen by the Arctic Coven and bring back the icy power they possess?");
        LangLoader.message_wintere_done = CONF.define("winterevent-done", "&7Thank you for your dedication! Winter's peace is restored with the safe return of the 31 stolen Frostbite Charms.");
        LangLoader.message_wintere_spawn= CONF.define("winterevent-spawn", "&bThe %a is the current hiding spot for the Glacial Empress - find her swiftly before the Arctic Coven does.");
        LangLoader.message_wintere_leave= CONF.define("winterevent-despawn", "&3The Glacial Empress hides anew, staying away from the Arctic Covens.");
        // From here on the defaults mix the section sign and "&" as color prefixes. This class
        // stores whichever one the text contains.
        LangLoader.message_wormhole_deny= CONF.define("wormhole-deny", "§cYour team of Pokémon lacks the power to withstand the journey §4Lvl. <%a §c, the opportunity to teleport to the Ultra Space has been denied, the portal crumbled away.");

        LangLoader.message_nightvendor= CONF.define("nightvendor-deny", "§cDon't you dare trade with me in the daylight! Our illicit dealings must remain hidden from the prying eyes of the law. Wait for the cloak of darkness, you fool!");
        LangLoader.message_ribbon_effort= CONF.define("effort-ribbon-obtained", "§bYou obtained the §6Effort Ribbon§b! And attached it onto your §3%a");
        LangLoader.message_ribbon_friend= CONF.define("friend-ribbon-obtained", "§bYou obtained the §aFriendship Ribbon§b! And attached it onto your §3%a");
        // The default joins %a directly to "PD" with no space.
        LangLoader.message_delinomoney= CONF.define("delibird-no-money", "§cYou don't have atleast %aPD? Are you the Grinch? Get out of here!");
        LangLoader.message_noflybadges= CONF.define("fly-badge-deny-message", "&4You need to get %a badges to use HM Fly as an external move");

        LangLoader.message_springrightlick= CONF.define("Spring-Event-Rightclick-Bunny", "&7This doesn't seem to work. Get a Camera and try make a Photo instead.");
        // The default uses %a for the poster quality.
        LangLoader.message_springexchange= CONF.define("Spring-Exchange","&eYou exchanged your Easterpunny Poster with a quality of %a for some goodies.");
        LangLoader.message_springFlee= CONF.define("Spring-Flee","&cThe Easterpunny was afraid and run away");
        LangLoader.message_springfail= CONF.define("Spring-Fail","&cYou discarded the photo, cause it was not readable. Either you are to close, or the target was moving.");
        LangLoader.message_safarinomoney= CONF.define("Safari-Cannot-Enter","&7You need bring your old running shoes and %a so i can ugprade your Shoes to be Safari-Ready");
        LangLoader.message_safari_no_cheat= CONF.define("Safari-no-cheat","§cNo Cheating! You can only capture Safari Pokemons with Safari-Type Balls");
        LangLoader.message_croach_camera= CONF.define("Camera-No-Croaching-BugFix","&7To capture the perfect shot, get low and crouch for a photo.");
        // The default uses %a.
        LangLoader.message_tcampnomoney= CONF.define("Camp-Cannot-Enter","&7You need an empty chest slot and %a so you can battle Training Camp Pixelmons");
        LangLoader.message_tcampnoaccess= CONF.define("Camp-Cannot-Battle","&cYou are not allowed to battle this Training-Camp Encounter! Get a Training Tunic");


        // Closes Messages, so Dialogue is defined at the top level next to Items and Messages.
        CONF.pop();

        // Every define until the final pop gets the prefix "Dialogue.".
        CONF.push("Dialogue");

        // The 3-for-1 figures in these defaults are literal text only.
        LangLoader.dialogue_luckyegg = CONF.define("Lucky-Egg-Exchange", "You have 3 Lucky Eggs?! Wanna trade them for 1 other Egg?");
        LangLoader.dialogue_luckyeggc1 = CONF.define("Lucky-Egg-Exchange-No", "No, my Eggs!");
        LangLoader.dialogue_luckyeggc2 = CONF.define("Lucky-Egg-Exchange-Yes", "Trade 3 Lucky Eggs");

        LangLoader.dialogue_fisher = CONF.define("Fisher-Exchange", "You got 100,000 Points on your Fishing rod! ... I need them for some Fishing Contest! Wanna trade them to visit Atlantis?");
        LangLoader.dialogue_fisherc1 = CONF.define("Fisher-Exchange-No", "No, keep the Fishing-rod");
        LangLoader.dialogue_fisherc2 = CONF.define("Fisher-Exchange-Yes", "Trade Fishing-Rod to Visit Atlantis");

        LangLoader.dialogue_coin = CONF.define("Coin-Exchange", "Oh you have some Mysterious Coin Box? Shall i help you open the Box?");
        // Defined before coinc1, but the field a handle lands in comes from the assignment, not
        // from the order. coinc2 still holds the Yes text and coinc1 the No text.
        LangLoader.dialogue_coinc2 = CONF.define("Coin-Exchange-Yes", "Yes, Forcefully open the Coin Box");
        LangLoader.dialogue_coinc1 = CONF.define("Coin-Exchange-No", "No!");

        LangLoader.dialogue_enchant = CONF.define("Enchant-Exchange", "I can cleanse your Item and extract enchantments... The forbidden ones however will be lost forever");
        // Also defined before its decline, with the same effect as the coin pair: c2 accepts and
        // c1 declines.
        LangLoader.dialogue_enchantc2 = CONF.define("Enchant-Exchange-Yes", "Cleanse my");
        LangLoader.dialogue_enchantc1 = CONF.define("Enchant-Exchange-No", "No, I keep it for now");

        // Defined before xmasc1. As elsewhere, c2 holds the accepting default.
        LangLoader.dialogue_xmasc2 = CONF.define("Xmas-Exchange-Yes", "Exchange the Charm");
        LangLoader.dialogue_xmasc1 = CONF.define("Xmas-Exchange-No", "Maybe Later");

        // The short keys effort and friend give the paths Dialogue.effort and Dialogue.friend.
        // Both defaults use %a.
        LangLoader.dialogue_effort = CONF.define("effort", "Your %a has great Potential! You can have this Effort Ribbon if you want!");
        LangLoader.dialogue_friend = CONF.define("friend", "Your %a and you having a great relationship! You can have this Friendship Ribbon if you want!");

        LangLoader.dialogue_effortn = CONF.define("effort-no", "You need to train your %a harder! Return to me later!");
        LangLoader.dialogue_friendn = CONF.define("friend-no", "Huh, your %a doesn't seem to like you that much :(");
        LangLoader.dialogue_ribbonalready = CONF.define("ribbon-already-have", "Your %a already obtained this ribbon! good-job!");

        // Shared decline text for both ribbon offers. The two accept texts follow, one per ribbon.
        LangLoader.dialogue_ribbon1= CONF.define("ribbon-no", "Maybe Later");
        LangLoader.dialogue_ribbon2e= CONF.define("ribbon-yes-effort", "Get the Effort Ribbon");
        LangLoader.dialogue_ribbon2f= CONF.define("ribbon-yes-friend", "Get the Friendship Ribbon");

        // The fee is the %a token in the default. The four choices follow in average, giant, huge,
        // small order, which differs from the declaration order.
        LangLoader.dialogue_deli = CONF.define("delibird-text", "Ho ho ho! Can you guess what kind of Present i am carrying? You can guess for a small Christmas fee of %a!");
        LangLoader.dialogue_deli_average = CONF.define("delibird-average-choice", "It's a Normal Present");
        LangLoader.dialogue_deli_giant = CONF.define("delibird-giant-choice", "It's a Giant Present");
        LangLoader.dialogue_deli_huge = CONF.define("delibird-huge-choice", "It's a Huge Present");
        LangLoader.dialogue_deli_small = CONF.define("delibird-small-choice", "It's a Small Present");

        // The prompt default embeds a gray "&7" color code partway through the sentence.
        LangLoader.dialogue_massrelease = CONF.define("Mass-release-text", "You can click a button below to release all pokemon matching those criteria from your selected box.&7(ESC to exit)");
        LangLoader.dialogue_massrelease_delconfirmation = CONF.define("Mass-release-deltext", "release confirmation");
        LangLoader.dialogue_massrelease_anything = CONF.define("Mass-release-anything", "ANYTHING");
        LangLoader.dialogue_massrelease_DEL = CONF.define("Mass-release-delete", "DELETE");
        LangLoader.dialogue_massrelease_return = CONF.define("Mass-release-return", "return");

        // Defined before its two choices. c1 is the refusal and c2 the paying answer.
        LangLoader.dialogue_spawnhistory = CONF.define("Spawn-History-Dialogue", "Hello there, i am a clairvoyant and i can reveal special past pokemon spawns for you. I also like collecting gems.");
        LangLoader.dialogue_spawnhistoryc1 = CONF.define("Spawn-History-no", "No, thank you");
        LangLoader.dialogue_spawnhistoryc2 = CONF.define("Spawn-History-pay", "Yes, i pay");

        LangLoader.dialogue_safariText = CONF.define("Safari-Text", "I can upgrade your old-running-shoes to safari ones, just equip those and pay a small fee. you will also get some films. unfortunately the camera you need to bring yourself, people stole them to much");
        // The extra spaces before "=" only affect layout; the key and default are what define the
        // entry.
        LangLoader.dialogue_safariYES  = CONF.define("Safari-Yes", "Upgrade your Shoes & Buy Bait/Rock/Balls");
        LangLoader.dialogue_safariNO   = CONF.define("Safari-No", "Maybe later");

        LangLoader.dialogue_tcampText = CONF.define("TCamp-Text", "You can train in the Camp-Academy if you have the Training Tunic. Wanna buy one?");
        LangLoader.dialogue_tcampYES  = CONF.define("TCamp-Yes", "Buy Training Tunic");
        LangLoader.dialogue_tcampNO   = CONF.define("TCamp-No", "Maybe later");

        // Closes Dialogue and leaves the builder at the root, so every push in this constructor
        // has a matching pop before build.
        CONF.pop();
        // build turns all entries defined above into one spec, and registerConfig attaches it to
        // the loading mod as a COMMON config. COMMON configs are loaded on both client and server.
        // The file name is relative to the config directory, giving mira/lang.waifu.toml there. A
        // handle only returns the file's text after Forge has loaded this file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONF.build(), "mira/lang.waifu.toml");
        // Printed only after registration has returned without an exception.
        System.out.println("§dPixelMagics Language File: §6...LOADED");
    }

}
