/*
 * Holds static state shared by the mod's features and keeps it current from server tick, entity
 * leave and join, trainer-defeat and attack events. Each START tick advances two wrap-around
 * counters, clears the rate-limit sets on fixed periods, removes Pokémon marked "despawner" once
 * they pass the despawn timer, and starts a Discord sender when PokéLog lines are waiting. Every
 * 200 ticks it also refreshes the player count and the prime-time flag, then runs the black-market
 * step. PokéLog lines get a time stamp and go both to the full log and to the send queue. The
 * black market keeps at most one Sableye merchant whose price falls while it lives; it spawns only
 * at night, vanishes by day and is bought by hitting it.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.pixelmonmod.pixelmon.api.economy.BankAccount;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The state the feature classes share, kept up to date by its own handlers. It is registered on
 * both buses (one instance each); all state is static and built once.
 */
public class aGlobal {
    /** Every PokéLog line since the start; pokemonloggtmp holds the lines still to send to Discord. */
    public static List<String> pokemonlogg = new ArrayList<>();
    /**
     * A thread-safe queue; onServerTick starts a discordPokeLog thread whenever it is not empty.
     */
    public static Queue<String> pokemonloggtmp = new ConcurrentLinkedQueue<>();
    public static StringBuilder pokelogMSG = new StringBuilder();

    /** Server tick counters: Tick runs 0-39 (2 s), sTick 0-9 (0.5 s). */
    public static int Tick = 0;
    public static int sTick = 0;
    /** One-click guard, cleared each sTick cycle. */
    public static Set<UUID> antidouble = new HashSet<>();
    /** Players that got an event spawn, cleared every Spawn-Frequency seconds. */
    public static Set<UUID> eventspawnrateLimiter = new HashSet<>();
    public static Set<UUID> playerspawnlistsafari = new HashSet<>();
    /** The last three legendary / shiny spawns, oldest first. */
    public static List<String> spawnqueueLegend = new ArrayList<>();
    public static List<String> spawnqueueShiny = new ArrayList<>();
    /** The Team Prism trainers (their teamprism_ names) each player has beaten. */
    public static Map<UUID, Set<String>> prismlistener = new HashMap<>();
    /**
     * Refreshed at the start of every server tick.
     */
    public static long globaltime = System.currentTimeMillis();
    /**
     * Refreshed every 200 ticks; blackMarketTick only spawns a merchant while it is above 0.
     */
    public static int PLAYERCOUNTLAST10SEC = 0;
    /**
     * True on Saturday or Sunday, and on other days from 6:00 to 9:59 and from 17:00 to 22:59 in
     * zone(); for example 22:30 on a Tuesday counts, 23:00 does not.
     */
    public static boolean isWeekendOrEvening = false;
    public static boolean villagerreplacementlogicfixer = false;

    /**
     * Built once when the class loads, so later config changes are not seen. Entries are trimmed
     * and empty ones dropped, and the two EXP lists are also lower-cased.
     */
    public static List<String> PaletteBlackList = split(WaifuLoader.blistSKin.get(), false);
    public static List<String> BallEXPList = split(WaifuLoader.exprateballnames.get(), true);
    public static List<String> SkinEXPList = split(WaifuLoader.exprateskinnames.get(), true);
    public static List<String> DexLimiterE4RequirementList = split(WaifuLoaderGym.dexnumberrestrictions.get(), false);

    /**
     * A path relative to the working directory.
     */
    private static final String SABLEYE_FILE = "config/janna/Blackmarket.waifu";
    /**
     * Species name to start price. It holds only species that Pixelmon knows and whose price
     * parses as an int.
     */
    private static final Map<String, Integer> SABLEYE_PRICES = new LinkedHashMap<>();
    /**
     * merchant is the current Sableye or null; offer and prices describe its auction and mean
     * something only while it is alive.
     */
    private static PixelmonEntity merchant;
    private static Species merchantOffer;
    private static int merchantStartPrice;
    private static int merchantPrice;
    /**
     * Counts START phases since load and drives the 200-tick and spawn-frequency periods.
     */
    private static int serverTicks = 0;
    private static discordPokeLog discordSender;

    public aGlobal() {
    }

    /**
     * For example "Eevee, ,Mew " gives [Eevee, Mew].
     */
    private static List<String> split(String list, boolean lowerCase) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .map(s -> lowerCase ? s.toLowerCase() : s).collect(Collectors.toList());
    }

    /**
     * Falls back to the system zone while ModFile.ZoneID is unset.
     */
    private static ZoneId zone() {
        return ModFile.ZoneID != null ? ModFile.ZoneID : ZoneId.systemDefault();
    }

    // ============================== PokéLog
    private static String describe(Pokemon p) {
        // 186 is six IVs of 31 each. The percentage uses integer division, so an IV total of 93
        // gives 50 and 100 gives 53.
        int perfect = (int) Arrays.stream(p.getIVs().getArray()).filter(iv -> iv == 31).count();
        int ivPercent = Arrays.stream(p.getIVs().getArray()).sum() * 100 / 186;
        return "§e" + p.getSpecies().getName() + (p.isShiny() ? "\u2B50" : "") + (p.isLegendary() ? "\u2600" : "") + (p.isEgg() ? "(EGG)" : "")
                + " §7Lv" + p.getPokemonLevel() + " §d" + ivPercent + "% §7(" + perfect + "x31)";
    }

    private static void log(String line) {
        // The same stamped string goes to the full log and to the send queue.
        String stamped = "§8" + ZonedDateTime.now(zone()).format(DateTimeFormatter.ofPattern("HH:mm")) + " " + line;
        pokemonlogg.add(stamped);
        pokemonloggtmp.add(stamped);
    }

    private static String owner(Pokemon p) {
        // A Pokémon with no owner name is logged with "?".
        return p.getOwnerName() == null ? "?" : p.getOwnerName();
    }

    public static void logPokeMassRelease(Pokemon p) {
        log("§c" + owner(p) + " §4\u2716 " + describe(p));
    }

    public static void logPokeMassRelease(Pokemon p, String note) {
        log("§c" + owner(p) + " §4\u2716 " + describe(p) + " §7" + note);
    }

    /**
     * Logs a Pokémon gained from source, such as a black-market purchase with its price.
     */
    public static void LogCustomIn(Pokemon p, String source) {
        log("§a" + owner(p) + " §2\u2714 §7[" + source + "§7] " + describe(p));
    }

    // ============================== ticks
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent e) {
        // Forge posts this event at both START and END, so skipping END counts each server tick
        // once.
        if (!e.phase.equals(TickEvent.Phase.START)) {
            return;
        }
        Tick = (Tick + 1) % 40;
        sTick = (sTick + 1) % 10;
        globaltime = System.currentTimeMillis();
        // sTick wraps every 10 ticks, so antidouble is cleared about twice a second at 20 ticks
        // per second.
        if (sTick == 0) {
            antidouble.clear();
        }
        // Clears every 20 × Espawnfrequency ticks; a frequency of 30 gives 600 ticks. Math.max
        // keeps the divisor at least 1, so a frequency of 0 or below clears every tick instead of
        // dividing by zero.
        if (serverTicks % Math.max(20 * WaifuLoader.Espawnfrequency.get(), 1) == 0) {
            eventspawnrateLimiter.clear();
        }
        // serverTicks starts at 0, so this also runs on the very first tick.
        if (serverTicks % 200 == 0) {
            PLAYERCOUNTLAST10SEC = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().size();
            ZonedDateTime now = ZonedDateTime.now(zone());
            isWeekendOrEvening = now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY
                    || (now.getHour() >= 6 && now.getHour() < 10) || (now.getHour() >= 17 && now.getHour() < 23);
            blackMarketTick();
        }
        // The pause counts down while positive; when it reaches 0 spawning is reactivated, and the
        // value becomes -1 so this step stays off until BlowerListener sets a new pause.
        if (BlowerListener.jumpPartySpawnPauseTicks > 0 && --BlowerListener.jumpPartySpawnPauseTicks == 0) {
            PixelmonSpawning.coordinator.activate();
            BlowerListener.jumpPartySpawnPauseTicks = -1;
        }
        // Runs over every entity of every world each tick. A PixelmonEntity is removed once its
        // field_70173_aa reaches 20 × Edespawntimer and a "despawner" key is present on either the
        // entity's or its Pokémon's persistent data.
        for (ServerWorld world : ServerLifecycleHooks.getCurrentServer().func_212370_w()) {
            world.getEntities().filter(en -> en instanceof PixelmonEntity && en.field_70173_aa >= 20 * WaifuLoader.Edespawntimer.get()
                    && (en.getPersistentData().func_74764_b("despawner") || ((PixelmonEntity) en).getPokemon().getPersistentData().func_74764_b("despawner")))
                    .forEach(Entity::func_70106_y);
        }
        // Every 40 ticks, while lines are queued, a new sender is started unless the previous one
        // is still alive, so this code never runs two senders at once.
        if (Tick == 0 && !pokemonloggtmp.isEmpty() && (discordSender == null || !discordSender.isAlive())) {
            discordSender = new discordPokeLog();
            discordSender.start();
        }
        // Incremented last, so both periodic checks above see 0 on the first tick.
        serverTicks++;
    }

    /** When a high striker's Voltorb leaves its world, its round ends and its player is told the score. */
    @SubscribeEvent
    public void onLeave(EntityLeaveWorldEvent e) {
        // Only a Pokémon whose persistent data holds "position" ends a high-striker round; any
        // other entity is ignored.
        if (!(e.getEntity() instanceof PixelmonEntity)) {
            return;
        }
        CompoundNBT data = ((PixelmonEntity) e.getEntity()).getPokemon().getPersistentData();
        if (!data.func_74764_b("position")) {
            return;
        }
        customgymmechs.isPlayingHighstriker.remove(data.func_74779_i("position"));
        // The player is found by the UUID under "playerball"; if that player is offline no score
        // is shown.
        ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(data.func_186857_a("playerball"));
        if (player != null) {
            ModFile.ActionBarMessage(player, "§eHigh Striker: §6" + data.func_74762_e("highstrike"));
        }
    }

    // ============================== spawn history and Team Prism
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSpawn(EntityJoinWorldEvent e) {
        // At lowest priority and without receiveCanceled, this only sees joins that no other
        // handler cancelled, and only for Pokémon with no owner.
        if (e.getEntity() instanceof PixelmonEntity && !((PixelmonEntity) e.getEntity()).hasOwner()) {
            Pokemon p = ((PixelmonEntity) e.getEntity()).getPokemon();
            int perfect = (int) Arrays.stream(p.getIVs().getArray()).filter(iv -> iv == 31).count();
            // The colour follows the count of perfect IVs: 4 or more red, 3 pink, 2 gold, fewer
            // yellow. Coordinates are cut toward zero by the int cast, and a shiny legendary goes
            // into both lists.
            String line = (perfect >= 4 ? "§c" : perfect == 3 ? "§d" : perfect == 2 ? "§6" : "§e") + p.getSpecies().getName()
                    + " §7" + ZonedDateTime.now(zone()).format(DateTimeFormatter.ofPattern("dd.MM HH:mm"))
                    + " @" + (int) e.getEntity().func_226277_ct_() + "," + (int) e.getEntity().func_226281_cx_();
            if (p.isLegendary()) {
                remember(spawnqueueLegend, line);
            }
            if (p.isShiny()) {
                remember(spawnqueueShiny, line);
            }
        }
    }

    /**
     * Keeps the newest three lines; the oldest, at index 0, is dropped first.
     */
    private static void remember(List<String> queue, String line) {
        queue.add(line);
        while (queue.size() > 3) {
            queue.remove(0);
        }
    }

    @SubscribeEvent
    public void onTrainerBeaten(BeatTrainerEvent e) {
        if (e.trainer.getPersistentData().func_74764_b("teamprism_")) {
            // Names are lower-cased and kept in a set, so beating the same trainer again adds
            // nothing.
            prismlistener.computeIfAbsent(e.player.func_110124_au(), k -> new HashSet<>()).add(e.trainer.getPersistentData().func_74779_i("teamprism_").toLowerCase());
        }
    }

    // ============================== Black market Sableye
    /**
     * Reads the offers (species=start price) from their own file, written with defaults when
     * missing.
     */
    public static void LoaderSableEyePrices() {
        Properties prices = new Properties();
        try {
            // When the file is missing, the five defaults are written and also used right away;
            // otherwise the file is loaded.
            if (!Files.exists(Paths.get(SABLEYE_FILE))) {
                Files.createDirectories(Paths.get(SABLEYE_FILE).getParent());
                prices.setProperty("Eevee", "60000");
                prices.setProperty("Riolu", "80000");
                prices.setProperty("Lucario", "150000");
                prices.setProperty("Mewtwo", "400000");
                prices.setProperty("Mew", "350000");
                FileOutputStream f = new FileOutputStream(SABLEYE_FILE);
                prices.store(f, "Black market offers: Species=start price");
                f.close();
            } else {
                FileInputStream f = new FileInputStream(SABLEYE_FILE);
                prices.load(f);
                f.close();
            }
        } catch (IOException ex) {
            // After an IO error the map is still rebuilt from whatever was read, which may be
            // nothing, so the market then has no offers.
            ModFile.LOGGER.error("Blackmarket offers could not be read: " + ex);
        }
        // Clearing first makes each call a full reload rather than a merge.
        SABLEYE_PRICES.clear();
        for (String name : prices.stringPropertyNames()) {
            try {
                if (PixelmonSpecies.get(name).isPresent()) {
                    SABLEYE_PRICES.put(name, Integer.parseInt(prices.getProperty(name).trim()));
                } else {
                    ModFile.LOGGER.warn("§cBlackmarket: unknown species " + name);
                }
            } catch (NumberFormatException ex) {
                ModFile.LOGGER.warn("§cBlackmarket: no price for " + name);
            }
        }
        ModFile.LOGGER.info("§5Blackmarket offers: §d" + SABLEYE_PRICES);
    }

    private static boolean isNight(ServerWorld world) {
        // A day has 24000 ticks; night is 13000 to 22999, so a time of 18000 is night and 23000 is
        // not.
        long time = world.func_72820_D() % 24000;
        return time >= 13000 && time < 23000;
    }

    private static int floorPrice() {
        // Legendary and mythical offers use their own minimum price from the config.
        return merchantOffer.isLegendary() || merchantOffer.isMythical() ? WaifuLoader.minBlackyLeg.get() : WaifuLoader.minBlacky.get();
    }

    /** A Sableye near the overworld spawn auctions one offer: its price drops until someone buys it. */
    public static void spawnSableEyeMerchant() {
        // Returns while no offers are loaded or the previous merchant is still alive, so only one
        // merchant is kept.
        if (SABLEYE_PRICES.isEmpty() || (merchant != null && merchant.func_70089_S())) {
            return;
        }
        String offer = RandomHelper.getRandomElementFromList(SABLEYE_PRICES.keySet());
        // Falls back to MISSINGNO if the name no longer resolves; offers are checked against
        // Pixelmon at load.
        merchantOffer = PixelmonSpecies.get(offer).orElse(PixelmonSpecies.MISSINGNO).getValueUnsafe();
        merchantStartPrice = SABLEYE_PRICES.get(offer);
        merchantPrice = merchantStartPrice;
        ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
        BlockPos spawn = world.func_175694_M();
        Pokemon sableye = PokemonFactory.create(PixelmonSpecies.SABLEYE.getValueUnsafe());
        sableye.setNickname(new StringTextComponent("§5Black Market §e" + merchantOffer.getName()));
        merchant = new PixelmonEntity(world, sableye);
        // Places it up to 8 blocks from the world spawn along each horizontal axis, since
        // nextInt(-8, 9) returns -8 to 8.
        merchant.func_70107_b(spawn.func_177958_n() + ThreadLocalRandom.current().nextInt(-8, 9), spawn.func_177956_o(), spawn.func_177952_p() + ThreadLocalRandom.current().nextInt(-8, 9));
        merchant.func_184211_a("blackmarket");
        world.func_217376_c(merchant);
        broadcast("§5[Black Market] §dA Sableye near spawn sells §e" + merchantOffer.getName() + " §dfor §e" + merchantPrice
                + "₽§d. The price drops until someone hits it with the money.");
    }

    private static void broadcast(String text) {
        // Sends the text to every player as a chat message.
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232641_a_(new StringTextComponent(text), ChatType.CHAT, Util.field_240973_b_);
    }

    /** Every 10 s: the price drops by 5% of the start price down to the floor; the day ends the auction; at night it may spawn. */
    private static void blackMarketTick() {
        ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
        // Runs every 200 ticks from onServerTick, that is every 10 s at 20 ticks per second.
        if (merchant != null && merchant.func_70089_S()) {
            if (!isNight(world)) {
                merchant.func_70106_y();
                broadcast("§5[Black Market] §dThe Sableye vanished with the sunrise.");
            } else {
                // Each step removes a twentieth of the start price. With start 60000 and floor
                // 40000: 60000, 57000, ... 42000, then max(40000, 39000) gives 40000, where it
                // stays. Taking min with the start price means a start below the floor never
                // rises. A start below 20 gives a step of 0.
                merchantPrice = Math.max(Math.min(floorPrice(), merchantStartPrice), merchantPrice - merchantStartPrice / 20);
            }
        } else if (WaifuLoader.blacky.get() && isNight(world) && PLAYERCOUNTLAST10SEC > 0
                && (!WaifuLoader.primetimesystem.get() || isWeekendOrEvening) && ThreadLocalRandom.current().nextInt(100) == 0) {
            spawnSableEyeMerchant();
        }
    }

    /** The first player who hits the Sableye with the money buys the offer. */
    @SubscribeEvent
    public void onBuy(AttackEntityEvent e) {
        // Only a server player's hit on the live merchant counts; every other attack goes through
        // untouched.
        if (e.getTarget() != merchant || merchant == null || !merchant.func_70089_S() || !(e.getPlayer() instanceof ServerPlayerEntity)) {
            return;
        }
        // Cancelled before the money check, so the hit never harms the merchant even when the
        // purchase fails.
        e.setCanceled(true);
        ServerPlayerEntity p = (ServerPlayerEntity) e.getPlayer();
        BankAccount bank = BankAccountProxy.getBankAccountUnsafe(p);
        // A failed payment only sends the price; the auction goes on unchanged.
        if (!bank.take(merchantPrice)) {
            p.func_145747_a(new StringTextComponent("§5[Black Market] §dYou need §e" + merchantPrice + "₽"), Util.field_240973_b_);
            return;
        }
        Pokemon bought = PokemonFactory.create(merchantOffer);
        // A full party sends the Pokémon to the PC instead.
        if (!StorageProxy.getParty(p).add(bought)) {
            StorageProxy.getPCForPlayer(p).add(bought);
        }
        LogCustomIn(bought, "Blackmarket " + merchantPrice + "₽");
        broadcast("§5[Black Market] §e" + p.func_200200_C_().getString() + " §dbought §e" + merchantOffer.getName() + " §dfor §e" + merchantPrice + "₽");
        merchant.func_70106_y();
        ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
        List<ServerPlayerEntity> online = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v();
        // Counts online players in the merchant's world within 32 blocks of where it stood.
        long nearby = online.stream().filter(o -> o.field_70170_p == merchant.field_70170_p && o.func_70032_d(merchant) <= 32).count();
        // Needs night and at least max(2, (online + 2) / 3) nearby players: 7 online need 3, and 3
        // online need 2.
        if (isNight(world) && nearby >= Math.max(2, (online.size() + 2) / 3)) {
            spawnSableEyeMerchant();
        }
    }
}
