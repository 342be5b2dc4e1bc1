/*
 * Bootstraps a Pixelmon server mod and holds the static helpers that its feature classes share.
 * Forge builds the class once at load; the server-started event then calls registerEvents, which
 * runs a single time under the done flag. That call registers feature listeners on the Forge and
 * Pixelmon buses according to boolean config values, logs every config value, computes per-species
 * spawn rarities, builds the filtered species lists, and attaches usage charts. Order matters:
 * InitPokemonRarities must fill pokemonAVGRarities before initPokemonLists runs, because isRare
 * reads that map. The remaining static methods handle damage, items, effects, battles, templated
 * chat messages and position checks for callers elsewhere.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.hatch.EggHatcherProxy;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.replacement.ReplacementLogicRegistry;
import com.pixelmonmod.pixelmon.api.spawning.SpawnInfo;
import com.pixelmonmod.pixelmon.api.spawning.SpawnSet;
import com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon.SpawnInfoPokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.moveSkills.WeatherChanger;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;

import org.bstats.charts.SimplePie;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.commons.lang3.time.StopWatch;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.util.JavaVersion;

@Mod("pixelmagics")
@Mod.EventBusSubscriber(modid = ModFile.MOD_ID)
public class ModFile
{
    public static final String MOD_ID = "pixelmagics";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    public static final String modinfo = "PixelMagics 1.16.5-Final-PRIDE25";

    /**
     * Set by the constructor; it holds the object Forge created.
     */
    private static ModFile instance;

    /**
     * Forge calls this once during mod loading, before any server exists. The loader objects are
     * built and not kept, so any effect they have comes from their constructors. Nothing here may
     * touch a running server.
     */
    public ModFile()
    {
        instance = this;

        javachecker();

        // Registers a factory with Pixelmon's replacement logic registry, passed as a constructor
        // reference rather than a single shared object.
        ReplacementLogicRegistry.register(newVillagerReplacementJannaLogic::new);

        new WaifuLoader();
        new WaifuLoaderGym();
        new QuizQuestions();
        new LangLoader();
        new ForgeConfigBuilderMetrics();

    }

    /**
     * Guards registerEvents. It becomes true only as the last step of a full run. If anything
     * throws earlier, it stays false and the next server start retries the whole setup. A run that
     * did finish is never repeated, so a second server start in the same JVM keeps the existing
     * listeners instead of registering them twice.
     */
    static Boolean done = false;
    public static final boolean devbuild = false;

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event)
    {
        LOGGER.info("\n§bRegistering " + modinfo + " \t§f§oExampleDev");

    }
    @SubscribeEvent
    public static void onServerStopping(FMLServerStoppingEvent e)
    {
        javachecker();

        LOGGER.info("§a-----\nPixelmon-Server-Log\n-----");
        for(String s : aGlobal.pokemonlogg)
        {
            LOGGER.info(s);

        }
    }
    /**
     * Sends the player at most the newest 15 log entries, oldest first. With 40 entries the range
     * is 25 to 40. With 10 entries fromIndex is clamped to 0, so all 10 are sent. subList is a
     * view of the shared list, so the list must not be changed structurally while this loop runs.
     */
    public static void PokeLogMSG(PlayerEntity p)
    {
        int fromIndex = Math.max(aGlobal.pokemonlogg.size() - 15, 0);
        int toIndex = aGlobal.pokemonlogg.size();
        List<String> last15 = aGlobal.pokemonlogg.subList(fromIndex, toIndex);
        for(String s : last15)
            p.func_145747_a(new StringTextComponent(s), Util.field_240973_b_);
    }

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event)
    {
        // Builds the command tree on the dispatcher that Forge supplies with each registration
        // event.
        new commands(event.getDispatcher());
        System.out.println("\nCommand Registration.... §a/pixelmagics name item");

    }
    @SubscribeEvent
    public static void onServerStarted(FMLServerStartedEvent event) throws IOException 
    {
        // Runs after the server is fully started, when the Pixelmon species and spawn sets used
        // below are already loaded.
        registerEvents();

    }
    /**
     * Does all one-time setup; the done flag stops a second run. A checked IOException from the
     * steps inside reaches the Forge event that called it.
     */
    public static void registerEvents() throws IOException
    {
        if(!done)

            {

                // Times the whole setup; the elapsed time is logged near the end.
                StopWatch wt = new StopWatch();
                wt.start();

                ActionReplayCodes.Loader();

                // Runs early so month, day, monthday and ZoneID are set before any listener
                // registered below can read them.
                initDate();

                // Replaces Pixelmon's global egg hatcher only when the antimvplate flag is on.
                // When the flag is off, the default hatcher stays in place.
                if(WaifuLoader.antimvplate.get())
                    EggHatcherProxy.setInstance(new EggHatchFix());

                // Each bus gets its own new instance. Instance fields of a listener class are
                // therefore not shared between its Forge and Pixelmon copies; only static state is
                // shared.
                Pixelmon.EVENT_BUS.register(new aGlobal());
                MinecraftForge.EVENT_BUS.register(new aGlobal());
                MinecraftForge.EVENT_BUS.register(new PixeleditListener());
                MinecraftForge.EVENT_BUS.register(new customgymmechs());

                Pixelmon.EVENT_BUS.register(new customgymmechs());

                // The same pattern repeats for each feature: read its boolean flag once at startup
                // and register listeners only when the flag is true. Changing a flag later has no
                // effect until the server restarts.
                if(isEnabled(WaifuLoader.magiccookies)) {
                    MinecraftForge.EVENT_BUS.register(new MagicCookies());
                    Pixelmon.EVENT_BUS.register(new MagicCookies()); }

                if(isEnabled(WaifuLoader.stclock)) {
                    MinecraftForge.EVENT_BUS.register(new STClock()); }

                if(isEnabled(WaifuLoader.partnerquiz))
                {
                    MinecraftForge.EVENT_BUS.register(new PersonalityQuiz());
                    Pixelmon.EVENT_BUS.register(new PersonalityQuiz());
                }
                if(isEnabled(WaifuLoader.bikes)) {
                    MinecraftForge.EVENT_BUS.register(new Bikes()); }
                if(isEnabled(WaifuLoader.massrelease)) {
                    MinecraftForge.EVENT_BUS.register(new MassRelease()); }
                if(isEnabled(WaifuLoader.levelnerf)) 
                    Pixelmon.EVENT_BUS.register(new LevelNerf());
                if(isEnabled(WaifuLoader.dexscoreboard)) {
                    Pixelmon.EVENT_BUS.register(new DexScoreboard());
                    MinecraftForge.EVENT_BUS.register(new DexScoreboard());
                }
                if(isEnabled(WaifuLoader.hmflyroom)) {
                    Pixelmon.EVENT_BUS.register(new Fly()); }

                if(isEnabled(WaifuLoader.enchanter)) {
                    Pixelmon.EVENT_BUS.register(new Enchant()); }

                if(isEnabled(WaifuLoader.lvlfix)) {
                    MinecraftForge.EVENT_BUS.register(new LevelUpFixer());  }
                if(isEnabled(WaifuLoader.healer)) {
                    MinecraftForge.EVENT_BUS.register(new Healer());  }

                if(isEnabled(WaifuLoader.flutes)) {
                    Pixelmon.EVENT_BUS.register(new BlowerListener());
                    MinecraftForge.EVENT_BUS.register(new BlowerListener());}
                if(isEnabled(WaifuLoader.fishing)) {
                    MinecraftForge.EVENT_BUS.register(new Fisherroddrowner());
                    Pixelmon.EVENT_BUS.register(new Fisherroddrowner()); }
                if(isEnabled(WaifuLoader.unipokeloot)) {
                    Pixelmon.EVENT_BUS.register(new UniversalPokeloot());
                    MinecraftForge.EVENT_BUS.register(new UniversalPokeloot()); }

                if(isEnabled(WaifuLoader.eggs)) {
                    Pixelmon.EVENT_BUS.register(new eggpokestop());
                    MinecraftForge.EVENT_BUS.register(new eggpokestop()); }
                if(isEnabled(WaifuLoader.holocast)) {
                    MinecraftForge.EVENT_BUS.register(new Holocast()); }
                if(isEnabled(WaifuLoader.daycareash)) {
                    Pixelmon.EVENT_BUS.register(new Daycarer()); }

                if(isEnabled(WaifuLoader.gyms)) {
                    Pixelmon.EVENT_BUS.register(new GymTrainers());
                    MinecraftForge.EVENT_BUS.register(new trainerrenamefix());}

                if(isEnabled(WaifuLoader.devonscubargear)) {
                    Pixelmon.EVENT_BUS.register(new devonscubargear());
                    MinecraftForge.EVENT_BUS.register(new devonscubargear()); }
                if(isEnabled(WaifuLoader.ribbonnpc)) {
                    Pixelmon.EVENT_BUS.register(new ribbonmoduler());}

                // Flips a static switch inside Pixelmon's WeatherChanger instead of registering a
                // listener.
                if(isEnabled(WaifuLoader.multiWeather)) {
                    WeatherChanger.allowMultiplayerWeather = true;
                    LOGGER.info("§7Kyogre/Groudon now working in Multiplayer!");}

                if(isEnabled(WaifuLoader.safarinpc)) {
                    Pixelmon.EVENT_BUS.register(new safarishoes());
                    MinecraftForge.EVENT_BUS.register(new safarishoes());}

                if(isEnabled(WaifuLoader.spawnhistory)) {
                    Pixelmon.EVENT_BUS.register(new spawnhistorynpc());}

                if(isEnabled(WaifuLoader.eventspawn)) {
                    MinecraftForge.EVENT_BUS.register(new eventspawn());
                    Pixelmon.EVENT_BUS.register(new eventspawn()); }

                if(isEnabled(WaifuLoader.pstopticket)) {
                    MinecraftForge.EVENT_BUS.register(new pokestopkey());
                    Pixelmon.EVENT_BUS.register(new pokestopkey()); }

                if(isEnabled(WaifuLoader.trainingkamp)) {
                    Pixelmon.EVENT_BUS.register(new trainingcamp());
                    MinecraftForge.EVENT_BUS.register(new trainingcamp()); }

                if(isEnabled(WaifuLoader.ivscores)) {
                    MinecraftForge.EVENT_BUS.register(new IVScoreboard());}
                if(isEnabled(WaifuLoader.legendexchange)) {
                    Pixelmon.EVENT_BUS.register(new legendexchange());}
                if(isEnabled(WaifuLoader.wildbossesbuff)) Pixelmon.EVENT_BUS.register(new AntiFEAR());


                List<String> lines = new ArrayList();

                // Walks every public field of WaifuLoader by reflection. field.get(null) works
                // only for static fields, and the cast requires each public field to be a
                // ConfigValue; any other public field would throw here. An IllegalAccessException
                // is rethrown unchecked, which leaves done false.
                for (Field field : WaifuLoader.class.getFields()) {
                    ForgeConfigSpec.ConfigValue<?> configValue = null;
                    try {
                        configValue = (ForgeConfigSpec.ConfigValue<?>) field.get(null);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    // Adds one log line per setting: the field name followed by its current value.
                    if(field != null && configValue != null)
                        lines.add("" + field.getName() + "" +
                                (configValue.get().toString().equalsIgnoreCase("false") ? "" :
                                        (configValue.get().toString().equalsIgnoreCase("true") ? "" :
                                                (configValue.get().toString().matches("")) ? "" : "")) + ""

                                + configValue.get().toString().replaceAll((configValue.get().toString().toLowerCase().contains("discord") ? "": ""), ""));
                }
                // Same walk over the gym config. Values containing '%' are skipped, and the value
                // is appended without any replacement step.
                for (Field field : WaifuLoaderGym.class.getFields()) {
                    ForgeConfigSpec.ConfigValue<?> configValue = null;
                    try {
                        configValue = (ForgeConfigSpec.ConfigValue<?>) field.get(null);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    if(field != null && configValue != null && !configValue.get().toString().contains("%"))
                        lines.add("" + field.getName() + "" +
                                (configValue.get().toString().equalsIgnoreCase("false") ? "" :
                                        (configValue.get().toString().equalsIgnoreCase("true") ? "" :
                                                (configValue.get().toString().matches("")) ? "" : "")) + ""

                                + configValue.get());
                }
                for (String line : lines)
                    LOGGER.info("" + line);

                // Runs before InitPokemonRarities and the list building, as part of the fixed
                // setup order.
                ItemDistributionererer.testerdecorator(41d);
                // Must come before initPokemonLists: isRare reads pokemonAVGRarities, and an empty
                // map would make almost every species count as rare.
                InitPokemonRarities();
                GymTrainers.initTrainers();
                initPokemonLists();

                PersonalityQuiz.init();

                ItemDistributionererer.InitItems();


                for(String s : aGlobal.PaletteBlackList)
                    LOGGER.warn("§cSkins Excluded from Flutes/Coupons/Pokestops : §e" + s);
                for(String s : aGlobal.BallEXPList)
                    LOGGER.warn("§aBalls with EXP rate §e" + s + "" + WaifuLoader.exprateball.get());
                for(String s : aGlobal.SkinEXPList)
                    LOGGER.warn("§aSkins with EXP rate §e" + s + "" + WaifuLoader.exprateskin.get());
                // Each entry is parsed as a national dex number. An unknown number falls back to
                // MISSINGNO's name. A non-numeric entry or any other failure is logged, and the
                // loop moves on to the next entry.
                for(String s : aGlobal.DexLimiterE4RequirementList) {
                    try {
                        LOGGER.warn("§cThose Species require E4 badgecount: §e" + s + " ("+PixelmonSpecies.fromDex(Integer.parseInt(s)).orElse(PixelmonSpecies.MISSINGNO.getValueUnsafe()).getName() + ")");
                    }catch(Exception e){LOGGER.error(e);}
                }


                aGlobal.LoaderSableEyePrices();

                // Optional extra job that runs only when allpokemonsonstart is true; it is
                // launched with start().
                if(WaifuLoader.allpokemonsonstart.get())
                    new FILEPOKEMONLISTALL().start();

                // StopWatch.getTime returns milliseconds, so the log shows the setup cost in ms.
                wt.stop();
                LOGGER.info(wt.getTime() + "§8§o (should be ~<2000)");


                // Usage charts are sent only outside Pixelmon's dev environment. Each SimplePie
                // takes a lambda, so a config value is read when the chart data is collected, not
                // fixed at this moment.
                if(!Pixelmon.isDevEnvironment())
                {
                    Metrics m = new Metrics(ModLoadingContext.get().getActiveContainer(),LOGGER, 20844);
                    m.addCustomChart(new SimplePie("pm_flute", () -> String.valueOf(WaifuLoader.flutes.get())));
                    m.addCustomChart(new SimplePie("pm_gyms", () -> String.valueOf(WaifuLoader.gyms.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.eggs.get())));
                    m.addCustomChart(new SimplePie("pm_fish", () -> String.valueOf(WaifuLoader.fishing.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.hmflyroom.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.levelnerf.get())));
                    m.addCustomChart(new SimplePie("pm_clock", () -> String.valueOf(WaifuLoader.stclock.get())));
                    m.addCustomChart(new SimplePie("pm_mrel", () -> String.valueOf(WaifuLoader.massrelease.get())));
                    m.addCustomChart(new SimplePie("pm_holocast", () -> String.valueOf(WaifuLoader.holocast.get())));
                    m.addCustomChart(new SimplePie("pm_ribbon", () -> String.valueOf(WaifuLoader.ribbonnpc.get())));
                    m.addCustomChart(new SimplePie("pm_mweather", () -> String.valueOf(WaifuLoader.multiWeather.get())));
                    m.addCustomChart(new SimplePie("pm_bike", () -> String.valueOf(WaifuLoader.bikes.get())));
                    m.addCustomChart(new SimplePie("pm_enchant", () -> String.valueOf(WaifuLoader.enchanter.get())));
                    m.addCustomChart(new SimplePie("pm_quiz", () -> String.valueOf(WaifuLoader.partnerquiz.get())));
                    m.addCustomChart(new SimplePie("pm_uploot", () -> String.valueOf(WaifuLoader.unipokeloot.get())));
                    m.addCustomChart(new SimplePie("pm_asher", () -> String.valueOf(WaifuLoader.daycareash.get())));
                    m.addCustomChart(new SimplePie("pm_uspacelvlreq", () -> String.valueOf(WaifuLoader.uspaceLvlBlock.get())));
                    m.addCustomChart(new SimplePie("pm_shakes", () -> String.valueOf(WaifuLoader.magiccookies.get())));
                    m.addCustomChart(new SimplePie("pm_safari", () -> String.valueOf(WaifuLoader.safarinpc.get())));
                    m.addCustomChart(new SimplePie("pm_shistory", () -> String.valueOf(WaifuLoader.spawnhistory.get())));
                    m.addCustomChart(new SimplePie("pm_ivscores", () -> String.valueOf(WaifuLoader.ivscores.get())));
                    m.addCustomChart(new SimplePie("pm_tcamp", () -> String.valueOf(WaifuLoader.trainingkamp.get())));
                    m.addCustomChart(new SimplePie("pm_pstopt", () -> String.valueOf(WaifuLoader.pstopticket.get())));
                    m.addCustomChart(new SimplePie("pm_anyevents", () -> String.valueOf(WaifuLoader.eventspawn.get())));
                    m.addCustomChart(new SimplePie("pm_espec", () -> String.valueOf(WaifuLoader.Especies.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.Eitemid.get())));
                    m.addCustomChart(new SimplePie("pm_etimer", () -> String.valueOf(WaifuLoader.Espawnfrequency.get())));
                    m.addCustomChart(new SimplePie("pm_edespawner", () -> String.valueOf(WaifuLoader.Edespawntimer.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.exprateNOOT.get())));
                    m.addCustomChart(new SimplePie("pm_primetime", () -> String.valueOf(WaifuLoader.primetimesystem.get())));
                    m.addCustomChart(new SimplePie("", () -> String.valueOf(WaifuLoader.legendexchange.get())));
                    m.addCustomChart(new SimplePie("pm_blacky", () -> String.valueOf(WaifuLoader.blacky.get())));
                    m.addCustomChart(new SimplePie("pm_blackym", () -> String.valueOf(WaifuLoader.minBlacky.get())));
                    m.addCustomChart(new SimplePie("pm_healerspam", () -> String.valueOf(WaifuLoader.healerspamm.get())));
                    m.addCustomChart(new SimplePie("pm_antiafkhatch", () -> String.valueOf(WaifuLoader.antimvplate.get())));
                    m.addCustomChart(new SimplePie("pm_ditto", () -> String.valueOf(WaifuLoader.dittonerf.get())));
                    m.addCustomChart(new SimplePie("pm_particle", () -> String.valueOf(WaifuLoader.particler.get())));
                    // Reports only whether the hook setting still contains the placeholder marker,
                    // never the setting's own text.
                    m.addCustomChart(new SimplePie("pm_discord", () -> (WaifuLoader.discordhook.get().toUpperCase().contains("EXAMPLE") ? "EXAMPLE (OFF)" : "CUSTOM (ON)")));
                }
                // Set only after every step above has succeeded.
                done=true;
            }
    }

    /**
     * Filled by initDate from the configured zone. monthday packs the date as month*100+day, so 7
     * March becomes 307 and 24 December becomes 1224. Plain integer comparisons can then test date
     * ranges within one year.
     */
    public static int month = 0;
    public static int day = 0;
    public static int monthday = 0;

    /**
     * Average spawn rarity per species, keyed by species name and rounded to three decimals. Only
     * species with at least one Pokémon spawn entry get a key.
     */
    public static Map<String, Double> pokemonAVGRarities = new HashMap<>();
    /**
     * These stay null until initPokemonLists assigns them. Each holds the result of one
     * jannaPokemonList filter.
     */
    static List<Species> Normal, Fighting, Flying, Poison, Ground, Rock, Bug, Ghost, Steel, Fire, Water, Grass, Electric, Psychic, Ice, Dragon, Dark, Fairy, SKIN, Weakpokemons,Rarers ,Strongers, StrongersALL, Gencustom;

    /**
     * These hand-picked groups are appended to in initPokemonLists and never cleared there. They
     * are filled once because registerEvents runs once. One species may appear in several groups;
     * Eevee is in both Cat and Dog.
     */
    static List<Species> Cat = new ArrayList<>();
    static List<Species> Dog = new ArrayList<>();
    static List<Species> Rabbit = new ArrayList<>();
    static List<Species> Baby = new ArrayList<>();
    public static Commands cmd = new Commands(Commands.EnvironmentType.ALL);


    /**
     * Returns the boxed Boolean. An if on the result unboxes it, so a config that yields null
     * would throw at that point.
     */
    public static Boolean isEnabled(ForgeConfigSpec.ConfigValue<Boolean> flag)
    {
        return flag.get();
    }

    /**
     * Non-shiny palette names of Alcremie's default form, rebuilt by initPokemonLists.
     */
    public static List<String> creams = new ArrayList();
    public static ZoneId ZoneID;

    /**
     * Each predicate lists what to exclude. Normal, for example, keeps only Normal-type species
     * that are neither rare nor legendary, mythical, ultra beast or tagged undexable. isRare
     * depends on pokemonAVGRarities, so InitPokemonRarities must already have run. A Normal-type
     * species with no spawn entry gets the negative default rarity, counts as rare, and is left
     * out.
     */
    public static void initPokemonLists()
    {
        Normal = jannaPokemonList(p -> isNotType(p, Element.NORMAL) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Fighting = jannaPokemonList(p -> isNotType(p, Element.FIGHTING) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Flying = jannaPokemonList(p -> isNotType(p, Element.FLYING) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Poison = jannaPokemonList(p -> isNotType(p, Element.POISON) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Ground = jannaPokemonList(p -> isNotType(p, Element.GROUND) || isRare(p)  || isLegOrUltraOrMythOrUndex(p));
        Rock = jannaPokemonList(p -> isNotType(p, Element.ROCK) || isRare(p)  || isLegOrUltraOrMythOrUndex(p));
        Bug = jannaPokemonList(p -> isNotType(p, Element.BUG) || isRare(p)  || isLegOrUltraOrMythOrUndex(p));
        Ghost = jannaPokemonList(p -> isNotType(p, Element.GHOST) || isRare(p)|| isLegOrUltraOrMythOrUndex(p));
        Steel = jannaPokemonList(p -> isNotType(p, Element.STEEL) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Fire = jannaPokemonList(p -> isNotType(p, Element.FIRE) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Water = jannaPokemonList(p -> isNotType(p, Element.WATER) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Grass = jannaPokemonList(p -> isNotType(p, Element.GRASS) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Electric = jannaPokemonList(p -> isNotType(p, Element.ELECTRIC) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Psychic = jannaPokemonList(p -> isNotType(p, Element.PSYCHIC) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Ice = jannaPokemonList(p -> isNotType(p, Element.ICE) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Dragon = jannaPokemonList(p -> isNotType(p, Element.DRAGON) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Dark = jannaPokemonList(p -> isNotType(p, Element.DARK) || isRare(p) || isLegOrUltraOrMythOrUndex(p));
        Fairy = jannaPokemonList(p -> isNotType(p, Element.FAIRY) || isRare(p) || isLegOrUltraOrMythOrUndex(p));

        // Keeps only species whose generation is 10.
        Gencustom = jannaPokemonList(p -> p.getGeneration() != 10);

        Cat.add(PixelmonSpecies.SPRIGATITO.getValueUnsafe());
        Cat.add(PixelmonSpecies.MEOWTH.getValueUnsafe());
        Cat.add(PixelmonSpecies.SKITTY.getValueUnsafe());
        Cat.add(PixelmonSpecies.EEVEE.getValueUnsafe());
        Cat.add(PixelmonSpecies.SHINX.getValueUnsafe());
        Cat.add(PixelmonSpecies.GLAMEOW.getValueUnsafe());
        Cat.add(PixelmonSpecies.PURRLOIN.getValueUnsafe());
        Cat.add(PixelmonSpecies.LITLEO.getValueUnsafe());
        Cat.add(PixelmonSpecies.ESPURR.getValueUnsafe());
        Cat.add(PixelmonSpecies.LITTEN.getValueUnsafe());

        Dog.add(PixelmonSpecies.YAMPER.getValueUnsafe());
        Dog.add(PixelmonSpecies.EEVEE.getValueUnsafe());
        Dog.add(PixelmonSpecies.GROWLITHE.getValueUnsafe());
        Dog.add(PixelmonSpecies.FURFROU.getValueUnsafe());
        Dog.add(PixelmonSpecies.SNUBBULL.getValueUnsafe());
        Dog.add(PixelmonSpecies.LILLIPUP.getValueUnsafe());
        Dog.add(PixelmonSpecies.HOUNDOUR.getValueUnsafe());
        Dog.add(PixelmonSpecies.LUCARIO.getValueUnsafe());
        Dog.add(PixelmonSpecies.ROCKRUFF.getValueUnsafe());
        Dog.add(PixelmonSpecies.ELECTRIKE.getValueUnsafe());
        Dog.add(PixelmonSpecies.POOCHYENA.getValueUnsafe());
        Dog.add(PixelmonSpecies.NICKIT.getValueUnsafe());
        Dog.add(PixelmonSpecies.VULPIX.getValueUnsafe());
        Dog.add(PixelmonSpecies.SMEARGLE.getValueUnsafe());
        Dog.add(PixelmonSpecies.ZORUA.getValueUnsafe());

        Rabbit.add(PixelmonSpecies.MARILL.getValueUnsafe());
        Rabbit.add(PixelmonSpecies.BUNEARY.getValueUnsafe());
        Rabbit.add(PixelmonSpecies.BUNNELBY.getValueUnsafe());
        Rabbit.add(PixelmonSpecies.SCORBUNNY.getValueUnsafe());


        Baby.add(PixelmonSpecies.PICHU.getValueUnsafe());
        Baby.add(PixelmonSpecies.CLEFFA.getValueUnsafe());
        Baby.add(PixelmonSpecies.IGGLYBUFF.getValueUnsafe());
        Baby.add(PixelmonSpecies.TOGEPI.getValueUnsafe());
        Baby.add(PixelmonSpecies.TYROGUE.getValueUnsafe());
        Baby.add(PixelmonSpecies.SMOOCHUM.getValueUnsafe());
        Baby.add(PixelmonSpecies.ELEKID.getValueUnsafe());
        Baby.add(PixelmonSpecies.MAGBY.getValueUnsafe());
        Baby.add(PixelmonSpecies.AZURILL.getValueUnsafe());
        Baby.add(PixelmonSpecies.WYNAUT.getValueUnsafe());
        Baby.add(PixelmonSpecies.BUDEW.getValueUnsafe());
        Baby.add(PixelmonSpecies.CHINGLING.getValueUnsafe());
        Baby.add(PixelmonSpecies.BONSLY.getValueUnsafe());
        Baby.add(PixelmonSpecies.MIMEJR.getValueUnsafe());
        Baby.add(PixelmonSpecies.HAPPINY.getValueUnsafe());
        Baby.add(PixelmonSpecies.MUNCHLAX.getValueUnsafe());
        Baby.add(PixelmonSpecies.RIOLU.getValueUnsafe());
        Baby.add(PixelmonSpecies.MANTYKE.getValueUnsafe());
        Baby.add(PixelmonSpecies.TOXEL.getValueUnsafe());


        // Keeps species whose default form has at least three palettes for its first gender
        // properties. Legendary-class species are excluded.
        SKIN = jannaPokemonList(p -> (p.getDefaultForm().getFirstGenderProperties().getPalettes().length < 3) || isLegOrUltraOrMythOrUndex(p));
        // Keeps species with base stat total of 420 or less that are not rare and have dex 3000 or
        // below. A total of exactly 420 is kept, because isStrong uses a strict greater-than.
        Weakpokemons = jannaPokemonList(p -> isStrong(p, 420) || isRare(p) || p.getDex() > 3000);
        // Keeps species with base stat total of 450 or more that are not rare, not legendary-class
        // and have dex 3000 or below.
        Strongers = jannaPokemonList(p -> isWeak(p,450) || isRare(p) || isLegOrUltraOrMythOrUndex(p) || p.getDex() > 3000);
        // Keeps species whose default form lists no evolutions and whose dex is 3000 or below.
        StrongersALL = jannaPokemonList(p -> (p.getDefaultForm().getEvolutions().size() >= 1) || p.getDex() > 3000);

        // Inverse of the rarity filter: only species that isRare accepts remain.
        Rarers = jannaPokemonList(p -> !isRare(p));
        creams.clear();
        // Cleared before refilling, so repeated calls rebuild this list instead of appending
        // duplicates. Palette names containing "shiny" are skipped.
        for (PaletteProperties palette : PixelmonSpecies.ALCREMIE.getValueUnsafe().getDefaultForm().getDefaultGenderProperties().getPalettes()) {
            if (palette.getName().contains("shiny"))
                continue;
            creams.add(palette.getName());
        }



    }

    /**
     * True only if every argument is true. With no arguments allMatch returns true. A null
     * argument throws when it is unboxed.
     */
    public static boolean AND_them_All (Boolean ... values ){
        return Arrays.stream(values).allMatch(Boolean::booleanValue);
    }

    /**
     * Takes the list returned by getAll, drops MISSINGNO, then removes every species for which the
     * predicate returns true, and returns that same list. The predicate selects what to remove,
     * not what to keep.
     */
    public static List<Species> jannaPokemonList(Predicate<Species> excluded) {
        List<Species> all = PixelmonSpecies.getAll();
        all.removeIf(m -> m.equals(PixelmonSpecies.MISSINGNO.getValueUnsafe()));
        all.removeIf(excluded);
        return all;
    }


    /**
     * Sum of the six base stats of the default form. Other forms of the species are ignored.
     */
    public static int SpecTotalStatsReturner(Species spec) {
        return (spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.HP) +
                spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.ATTACK) +
                spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.SPECIAL_ATTACK) +
                spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.DEFENSE) +
                spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.SPECIAL_DEFENSE) +
                spec.getDefaultForm().getBattleStats().getStat(BattleStatsType.SPEED));
    }


    /**
     * True in Pixelmon's dev environment, or for one player matched by UUID or by display name.
     */
    public static boolean isDev(PlayerEntity p) {
        return (p.func_110124_au().equals(UUID.fromString("")) || p.func_200200_C_().getString().equals("ExampleDev") || Pixelmon.isDevEnvironment());
    }
    /**
     * Maps a generation number to a region label. 10 maps to the bosses label, and any number not
     * listed falls through to the final return.
     */
    public static String n2gen(int i)
    {
        switch(i)
        {
            case 1: return "Kanto";
            case 2: return "";
            case 3: return "Hoenn";
            case 4: return "Sinnoh";
            case 5: return "Unova";
            case 6: return "Kalos";
            case 7: return "Alola";
            case 8: return "Galar";
            case 9: return "Paldea";
            case 10: return "Bosses";
        }
        return "";
    }
    /**
     * Divides by 1000.0, so the division is done in floating point and then rounded up. 1500
     * becomes 2, 1000 stays 1, 1 becomes 1, and -1500 becomes -1.
     */
    public static String bigI(int number)
    {
        double result = Math.ceil(number / 1000.0);
        DecimalFormat formatter = new DecimalFormat("");
        return formatter.format(result) + "";
    }

    /**
     * Scales incoming damage by the player's two defensive attributes and one potion effect before
     * applying it.
     */
    public static void jHurt(PlayerEntity player, DamageSource source, float damage, int ignite_Seconds)
    {
        // The first attribute is floored and capped at 20. Half of the second attribute is floored
        // and added. For example, 20 and 8 give 20 + 4 = 24 points.
        int defencepoints = (Math.min(MathHelper.func_76128_c(player.func_233637_b_(Attributes.field_233826_i_)), 20) + MathHelper.func_76128_c(player.func_233637_b_(Attributes.field_233827_j_) * 0.5));
        // Step table: 23 or more points gives 0.50, 19 or more gives 0.60, 15 or more 0.75, 10 or
        // more 0.80, 5 or more 0.90, and anything lower takes full damage. The 24 points above
        // fall in the 0.50 step.
        float scaler = (defencepoints >= 23) ?  0.50F :
                ((defencepoints >= 19) ? 0.60F :
                        ((defencepoints >= 15) ? 0.75F :
                                (((defencepoints >= 10) ? 0.80F : (((defencepoints >= 5) ? 0.90F :
                                        1.0F)))))) ;
        // Each amplifier level of the checked effect removes another 10%. Amplifier 1 gives
        // (1+1)*0.10 = 0.2, so the factor is 0.8. Amplifier 9 or higher brings the factor to zero
        // or below. Example: 10 damage * 0.50 * 0.8 = 4.
        float potionscalor = 1.0F - (((player.func_70644_a(Effects.field_76429_m)) ? (player.func_70660_b(Effects.field_76429_m).func_76458_c() + 1)*0.10F : 0F));

        float newDMG = damage * scaler * potionscalor;

        // Fire is set only for a positive duration, so 0 or a negative value never ignites the
        // player.
        if(ignite_Seconds > 0)
            player.func_70015_d(ignite_Seconds);
        player.func_70097_a(source.func_76348_h().func_151518_m(), newDMG);
    }

    /**
     * Drops the stack as a new item entity one block above the player's position, tags it with the
     * player's UUID, and adds it to the player's world. The stack is not put into the inventory.
     */
    public static void jaddItem(ItemStack i, PlayerEntity p)
    {
        ItemEntity ie = new ItemEntity(p.field_70170_p, p.func_226277_ct_(), p.func_226278_cu_() + 1, p.func_226281_cx_());
        ie.func_92058_a(i);
        ie.func_200217_b(p.func_110124_au());
        ie.func_174868_q();
        p.field_70170_p.func_217376_c(ie);
    }

    /**
     * The hide flags are inverted before use. hideParticle=true turns off both particle-related
     * constructor flags, and hideIcon=true turns off the icon.
     */
    public static void jaddEffect(LivingEntity p, Effect effects, int ticks, int amplifier, boolean hideParticle, boolean hideIcon)
    {
        p.func_195064_c(new EffectInstance(effects, ticks, amplifier, !hideParticle, !hideParticle, !hideIcon));
    }
    /**
     * True only when the player has the effect and its amplifier equals amp exactly. A higher
     * level does not count.
     */
    public static boolean jhasEventBuff(PlayerEntity p, int amp )
    {
        if(p.func_70644_a(Effects.field_189112_A))
        {
            if(p.func_70660_b(Effects.field_189112_A).func_76458_c() == amp )
                return true;
        }
        return false;
    }

    /**
     * A wild entity with no owner returns false without any message. For an owned entity, the
     * owner is told why the check failed. A match needs the "Partner" key in persistent data plus
     * both the untradeable and undexable flags, and works only while the partner quiz feature is
     * on.
     */
    public static boolean isPartner (PixelmonEntity p)
    {
        if(p.hasOwner())
        {
            if(WaifuLoader.partnerquiz.get())
            {
                if(p.getPokemon().getPersistentData().func_74764_b("Partner") && p.getPokemon().hasFlag("untradeable")  && p.getPokemon().hasFlag("undexable") && (p.getPokemon().getSpecies().getName().contains("")))
                    return true;

            else {p.getOwner().func_145747_a(new StringTextComponent("This is not your Partner Pokemon."), Util.field_240973_b_);}
            } else {p.getOwner().func_145747_a(new StringTextComponent("PixelMagics: §oPartner Module is disabled. (Quiz-Starter)"), Util.field_240973_b_);}
        }
        return false;
    }
    /**
     * A species missing from the map gets a negative default. Because that value is below 5,
     * isRare treats such species as rare unless they are legendary-class or undexable.
     */
    public static Double getPokeSpawnRarity(Species spec) {
        return pokemonAVGRarities.getOrDefault(spec.getName(), -1.404);
    }

    /**
     * Builds six IVs with X of them, chosen at random, set to 31. The rest get random values from
     * RandomHelper.
     */
    public static IVStore createNewIVsXPerfect(int X)
                                         {
        int[] ivs = new int[6];
        // rare chance of 4 perfect IVs instead of X
        int x = ((ThreadLocalRandom.current().nextInt(0,999)%70) == 0 ? 4 : X);

        // At least one index must come back, because maxIVs[0] is read on the first loop pass.
        int[] maxIVs = RandomHelper.getRandomDistinctNumbersBetween(0, 5, x);
        // Sorting lets one pointer walk the perfect slots in step with i.
        Arrays.sort(maxIVs);

        int Counter = 0;

        for (int i = 0; i < 6; i++) // i = 6 IV's
        {
            // The pointer stops at the last perfect index. Later slots compare against a smaller
            // value and get random IVs. With {1,3,4}, slots 1, 3 and 4 become 31 and slots 0, 2
            // and 5 are random.
            if (maxIVs[Counter] == i) {
                ivs[i] = 31;
                if (Counter < maxIVs.length - 1) {
                    Counter++;
                }
            } else {
                ivs[i] = RandomHelper.getRandomNumberBetween(0, 31);
            }
        }
        return new IVStore(ivs);
    }
        /**
         * Computes a typical spawn rarity per species from the fishing, standard and legendary
         * spawn sets. It visits dex numbers from the species count down to 1 and scans every spawn
         * info for each one, so the cost is species count times spawn entries. Dex numbers above
         * the species count are never visited.
         */
        public static void InitPokemonRarities()  {
        List<SpawnSet> list = new ArrayList<>(PixelmonSpawning.fishing);
        list.addAll(PixelmonSpawning.standard);
        list.addAll(PixelmonSpawning.legendaries);

        List<Double> rarities = new ArrayList<>();
        double meanRarity = 0f;
        int Dex = 0;
        for (int i = PixelmonSpecies.getAll().size(); i > 0;i--) {
            for (SpawnSet s : list){
                for(SpawnInfo spawnInfo : s.spawnInfos) {
                    if(spawnInfo instanceof SpawnInfoPokemon) {
                        SpawnInfoPokemon SIP = ((SpawnInfoPokemon)spawnInfo);
                        if(SIP.getSpecies() != null)
                            if(SIP.getSpecies().getDex() == i){
                                Dex = i;
                                rarities.add((double) SIP.rarity);
                            }
                    }
                }
            }
            // Species with no matching spawn entry get no map key. Dex then keeps the last matched
            // value, but it is used only inside this branch.
            if(rarities.size()>0){
                double max = (double) Collections.max(rarities);
                for (double aDouble : rarities) meanRarity += aDouble;

                meanRarity /= (double) rarities.size();
                // Lifts the mean when one entry stands far above the others. For rarities {2, 2,
                // 20} the mean is 8; since 16 < 20, half the max is added, giving 18.
                if(meanRarity * 2 < max)
                    meanRarity += max /2;
                // Math.round(x*1000)/1000.0 keeps three decimals; 18.12345 becomes 18.123.
                pokemonAVGRarities.put(PixelmonSpecies.fromDex(Dex).get().getName(), Math.round(meanRarity * 1000.0) / 1000.0);
                }
            // Reset for each dex, so values never carry over from one species to the next.
            meanRarity = 0;
            rarities.clear();
        }

        LOGGER.info(pokemonAVGRarities.size() + "§b]§r Pokemons found -> Average Rarity List");
        int count = 0;
        // Prints the averages sorted from rarest (lowest value) upward, six entries per console
        // line.
        for (Map.Entry<String,  Double> species : pokemonAVGRarities.entrySet().stream().sorted(Map.Entry.comparingByValue()).collect(Collectors.toList())) {
            System.out.print(" " + species.getKey() + "=" + species.getValue() + ", ");
            count++;
            if (count % 6 == 0)
                System.out.println("");}

        System.out.println();
        System.out.println();
    }

    /**
     * True only if the default form has none of the given types. With no types passed, the loop
     * never runs and the result is true.
     */
    public static boolean isNotType(Species spec, Element... ele) {
        for (Element element: ele)
            if (spec.getDefaultForm().getTypes().contains(element))
                return false;
        return true;
    }

    /**
     * True when the species is not its own base evolution.
     */
    public static boolean isEvo(Species spec) {
        return !spec.getDefaultForm().getBaseEvolution().equals(spec);
    }

    /**
     * Uses a strict threshold of 5, so a species averaging exactly 5 is not rare. Legendary,
     * mythical, ultra beast and undexable species never count as rare here.
     */
    public static boolean isRare(Species spec) {
        return ((getPokeSpawnRarity(spec) < 5) && !(spec.getDefaultForm().hasTag("undexable")) && !spec.isMythical() && !spec.isLegendary() && !spec.isUltraBeast());
    }

    /**
     * Strict comparison: a total equal to the limit is not weak.
     */
    public static boolean isWeak(Species spec,int weakerThen) {
        return (SpecTotalStatsReturner(spec) < weakerThen);
    }

    /**
     * Strict comparison: a total equal to the limit is not strong.
     */
    public static boolean isStrong(Species spec,int strongerThen){
        return (SpecTotalStatsReturner(spec) > strongerThen);
    }

    public static boolean isLegOrUltraOrMythOrUndex(Species spec) {
        return (spec.isMythical() || spec.isLegendary() || spec.isUltraBeast() || spec.getDefaultForm().hasTag("undexable"));
    }

    /**
     * Starts a wild battle only when the party's first slot exists and is not fainted, and the
     * target passes its entity check and has no battle controller yet. Only slot 0 is sent out,
     * even if later members are healthy. The player must be a ServerPlayerEntity or the cast
     * throws. The main-hand item shrinks by one only when a battle actually starts.
     */
    public static void StartBattle(PlayerEntity p, PixelmonEntity pixelmonEntity, Boolean shrinkMainhandItem)
    {
        if(StorageProxy.getParty(p.func_110124_au()).getTeam() != null && !StorageProxy.getParty(p.func_110124_au()).getTeam().isEmpty() && !StorageProxy.getParty(p.func_110124_au()).getTeam().get(0).isFainted())
            if(pixelmonEntity.func_70089_S() && pixelmonEntity.battleController == null) {
                BattleParticipant player = new PlayerParticipant((ServerPlayerEntity) p, StorageProxy.getParty(p.func_110124_au()).getTeam().get(0));
                BattleParticipant wildpokemon = new WildPixelmonParticipant(pixelmonEntity);
                BattleRegistry.startBattle(player, wildpokemon);
                if (shrinkMainhandItem) p.func_184614_ca().func_190918_g(1);
            }
    }

    /**
     * Reads the configured zone. When the zone id is invalid, it falls back to the system zone and
     * logs every valid id in sorted order for the admin.
     */
    public static void initDate()  {
    try {
        ZoneID = ZoneId.of(WaifuLoader.ZoneID.get());
    }catch(DateTimeException ex){
       LOGGER.error(ex);
        ZoneID = ZoneId.systemDefault();
        LOGGER.error("falling back to: '"+ZoneID.toString()+"'");
        LOGGER.warn("§dAvailable ZoneID's:§r");
        for(String availableZoneId : ZoneId.getAvailableZoneIds().stream().sorted().collect(Collectors.toList()))
            LOGGER.warn(""+availableZoneId);
    }
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone(ZoneID));
        date.setTimeInMillis(System.currentTimeMillis());
        // Calendar months start at 0, so adding 1 maps January to 1 and December to 12.
        month = date.get(Calendar.MONTH) + 1 ;//0:JAN
        day = date.get(Calendar.DAY_OF_MONTH);

        monthday = ((month*100)+day);
        System.out.println("§7Time registered as: §f" + day +"."+ month +""+ date.get(Calendar.YEAR) +"" + monthday + "");
    }

    /**
     * Decides a camera-style success roll: seed is drawn from 0 up to seedm, and the roll succeeds
     * when seed is below 90, so a larger seedm means lower odds. For Lopunny, growth is
     * scaleOrdinal*8 and catch rate is ignored; other species use 30 and catchRate/3-85. A catch
     * rate of 255 gives 0, while lower catch rates give negative values that raise seedm.
     */
    public static boolean isBetterCameraLogic(PixelmonEntity e, PlayerEntity p)
    {
        int growth = e.getPokemon().getSpecies().equals(PixelmonSpecies.LOPUNNY.getValueUnsafe()) ? e.getPokemon().getGrowth().scaleOrdinal*8 : 30;
        int cr = e.getPokemon().getSpecies().equals(PixelmonSpecies.LOPUNNY.getValueUnsafe()) ? 0 : ((e.getPokemon().getForm().getCatchRate()/3)-85);
        // Any horizontal motion triples seedm.
        int NotMoving = (Math.abs(e.func_213322_ci().field_72450_a) + Math.abs(e.func_213322_ci().field_72449_c) == 0D) ? 1 : 3;
        // Costs nothing when the Pokémon is level with or above the player. When it is lower, each
        // block of drop adds 80.
        int SameAltitude = e.func_226278_cu_() - p.func_226278_cu_() >= 0 ? 0 : ((int) (Math.abs(e.func_226278_cu_() - p.func_226278_cu_()) * 80));
        // Closer than 4 blocks adds 999, making success very unlikely. Beyond 4 blocks, each extra
        // block adds 15.
        int GoodDistance = e.func_70032_d(p) > 4f ? ((int) ((e.func_70032_d(p) -4f) * 15f)) : 999;

        // Example for a non-Lopunny with catch rate 255, standing still, level, 6 blocks away:
        // (100+30+0+30-0)*1 = 160, so the chance is 90/160, about 56%. The same Pokémon moving
        // gives 480, about 19%. Every term is non-negative, so seedm is at least 100.
        int seedm = (100 + growth + SameAltitude + GoodDistance - cr) * NotMoving;
        int seed = ThreadLocalRandom.current().nextInt(0,seedm);

        // Debug output of the roll, shown only to dev players who also pass the first player
        // check.
        if(p.func_184812_l_() && isDev(p))
            System.out.println(seed + " <90? ("+ seedm + "), " + growth + "" + cr + "" + SameAltitude + "" + GoodDistance + ", *" + NotMoving + " :"+(Math.abs(e.func_213322_ci().field_72450_a) + Math.abs(e.func_213322_ci().field_72449_c)) + " "+"("+Math.abs(e.func_213322_ci().field_72450_a)+"," + Math.abs(e.func_213322_ci().field_72449_c)+")");

        return ((e.getNickname().contains("") ? (ThreadLocalRandom.current().nextInt(0, 101)%2 == 0) : false) || seed < 90);
    }

    /**
     * Server side only. Tries 41 random spots (TRY runs from 0 to 40) within 5 blocks on x and z
     * at the entity's current height. It accepts the first spot where both that block and the one
     * above match the reference block. If no spot matches, it lifts the entity 2 blocks in place.
     */
    public static void TeleportToSafeLocation(Entity entity)
    {
        if(entity.field_70170_p.field_72995_K) {return;}
        // The int casts truncate toward zero, not downward: x = -3.7 becomes -3, one block off
        // from the floored position.
        int X = (int) entity.func_226277_ct_();int Y = (int) entity.func_226278_cu_();int Z = (int) entity.func_226281_cx_();
        World w = entity.field_70170_p;

        for (int TRY = 0; TRY <= 40; TRY++) {
            int x = X + ThreadLocalRandom.current().nextInt(-5, 6);
            int z = Z + ThreadLocalRandom.current().nextInt(-5, 6);
            BlockPos test = new BlockPos(x, Y, z);
            if (w.func_180495_p(test).func_177230_c().equals(Blocks.field_150350_a) && w.func_180495_p(test.func_177981_b(1)).func_177230_c().equals(Blocks.field_150350_a)) {
                entity.func_70634_a(test.func_177958_n(), test.func_177956_o(), test.func_177952_p());
                return;
                }
        }entity.func_70634_a(X, Y + 2, Z);
    }

    /**
     * Returns true when the running Java version is above 11.5, telling the caller to skip the
     * event. 17.0 returns true; 8 and 11 return false.
     */
    public static boolean JAVAANTICRASH(Event e)
    {
        if(JavaVersion.current() > 11.5)
        {
            LOGGER.warn(JavaVersion.current() + " wrong Java Version! 1.16.5 Versions requires Java 8 or 11 to run properly. -> Skipping " + e.toString() + " to prevent Server crash");
            return true;
        }else return false;
    }


    public static void javachecker()
    {
        // Logs only for versions exactly equal to 15, 16 or 17. Any other version logs nothing.
        if(JavaVersion.current() == 15.0)
            LOGGER.error("");
        else if(JavaVersion.current() == 16.0)
            LOGGER.error("");
        else if(JavaVersion.current() == 17.0)
            LOGGER.error("");
    }

    /**
     * Sends a config-driven message to one player. Each overload runs its replace calls in a fixed
     * order: player name, then the Pokémon's localized name, then the extra strings. Finally it
     * removes every '&'. Because the steps run in sequence, text inserted by one step is seen by
     * the steps after it.
     */
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replaceAll("&","")), Util.field_240973_b_);
    }
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, String first)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",first).replaceAll("&","")), Util.field_240973_b_);
    }
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, String first, String second)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",first).replace("",second).replaceAll("&","")), Util.field_240973_b_);
    }
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, Pokemon pkmn)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",pkmn.getLocalizedName()).replaceAll("&","")), Util.field_240973_b_);
    }
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, Pokemon pkmn, String first)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",pkmn.getLocalizedName()).replace("",first).replaceAll("&","")), Util.field_240973_b_);
    }

    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, Pokemon pkmn, String first, String second)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",pkmn.getLocalizedName()).replace("",first).replace("",second).replaceAll("&","")), Util.field_240973_b_);
    }
    public static void PlayerMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, Pokemon pkmn, String first, String second, String third)
    {
        p.func_145747_a(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",pkmn.getLocalizedName()).replace("",first).replace("",second).replace("",third).replaceAll("&","")), Util.field_240973_b_);
    }

    /**
     * Broadcasts to every player through the server's player list as chat. Needs a running server,
     * since it reads the current server from ServerLifecycleHooks. It uses the same replace order
     * as PlayerMessage.
     */
    public static void GlobalMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang)
    {
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replaceAll("&","")), ChatType.CHAT, Util.field_240973_b_);
    }
    public static void GlobalMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, String first)
    {
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",first).replaceAll("&","")), ChatType.CHAT, Util.field_240973_b_);
    }
    public static void GlobalMessage(ForgeConfigSpec.ConfigValue<String> lang)
    {
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(lang.get().replaceAll("&","")), ChatType.CHAT, Util.field_240973_b_);
    }
    public static void GlobalMessage(ForgeConfigSpec.ConfigValue<String> lang, String first)
    {
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(lang.get().replace("",first).replaceAll("&","")), ChatType.CHAT, Util.field_240973_b_);
    }

    public static void GlobalMessage(PlayerEntity p, ForgeConfigSpec.ConfigValue<String> lang, Pokemon pkmn)
    {
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(lang.get().replace("", p.func_200200_C_().getString()).replace("",pkmn.getLocalizedName()).replaceAll("&","")), ChatType.CHAT, Util.field_240973_b_);
    }

    /**
     * '&' is stripped after concatenation, so any '&' in the appended string s is removed as well.
     */
    public static StringTextComponent langString(ForgeConfigSpec.ConfigValue<String> lang)
    {
        return new StringTextComponent(lang.get().replaceAll("&",""));
    }
    public static StringTextComponent langString(ForgeConfigSpec.ConfigValue<String> lang, String s)
    {
        return new StringTextComponent((lang.get()+s).replaceAll("&",""));
    }

    /**
     * Sends the raw message straight over the player's connection. Unlike the config-driven
     * helpers, no '&' stripping is applied.
     */
    public static void ActionBarMessage(ServerPlayerEntity p, String message)
    {
        p.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, new StringTextComponent(message)));
    }
    public static void TitleMessage(ServerPlayerEntity p, String message)
    {
        p.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, new StringTextComponent(message)));
    }

    /**
     * Player tick events fire in both phases and on both sides. Requiring server side and END
     * phase makes a handler run once per tick, and only when the player also passes the entity
     * check.
     */
    public static boolean PlayerIsTicking(TickEvent.PlayerTickEvent e)
    {
        if(e.side.isServer() && e.phase.equals(TickEvent.Phase.END) && e.player.func_70089_S())
            return true;
        return false;
    }

    /**
     * Checks an 11 by 11 area (121 blocks) at the entity's own height only, not above or below.
     * Any block whose registry name contains "movement_plate" counts, in any namespace.
     */
    public static Boolean isNearbyMovementplate(LivingEntity entity) {
        BlockPos pos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        for (int x = pos.func_177958_n() - 5; x <= pos.func_177958_n() + 5; x += 1)
            for (int z = pos.func_177952_p() - 5; z <= pos.func_177952_p() + 5; z += 1)
                if (entity.field_70170_p.func_180495_p(new BlockPos(x, entity.func_226278_cu_(), z)).func_177230_c().getRegistryName().toString().contains("movement_plate"))
                    return true;
        return false;
    }

}
