/*
 * Forge entry point for the mod id "pixeledit". Static handlers log messages at server start and
 * stop and register the mod's listener objects. While the server is starting, it times the
 * decorative log bar and registers PokemonLevelCapTester as long as done is still false. Once the
 * server has started, registerEvents registers four listener instances, guarded by the static done
 * flag, so a later server start in the same process does not register them again. The constructor
 * stores the instance that getInstance returns.
 */
package dev.janna.waifu.mod.pixeledit;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

import org.apache.commons.lang3.time.StopWatch;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(value = "pixeledit")
@Mod.EventBusSubscriber(modid = "pixeledit")
public class ModFile
{
	public static final String MOD_ID = "pixeledit";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
	private static ModFile instance;

	public ModFile()
	{
		// Until Forge constructs the mod, instance stays null and getInstance returns null.
		instance = this;
	}

	@SubscribeEvent
	public static void onServerStarting(FMLServerStartingEvent event)
	{
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		ItemDistributionererer distributor = new ItemDistributionererer();
		LOGGER.info("\n\u00a7bRegistering Pixeledit \t\u00a7f\u00a7oModMaker - V1.1.0 for 1.16.5/9.1.3");
		// Passing 42 gives seven bar rounds, and each round calls the recursive tester on values
		// from 42 down to 36. This call takes up most of the time measured here.
		distributor.testerdecorator(42);
		// This listener is registered on the first server start only: done is set once the other
		// listeners are registered at server started.
		if (!done) MinecraftForge.EVENT_BUS.register(new PokemonLevelCapTester());
		stopWatch.stop();
		// getTime reports the elapsed milliseconds between the start and stop calls above.
		LOGGER.info("\n\t\t\u00a7bTime Elapsed: \u00a73\u00a7o" + stopWatch.getTime() + "\u00a78\u00a7o (should be ~<5500)");
	}

	/**
	 * Shared by onServerStarting and registerEvents. It starts as false and is only ever set to
	 * true, inside registerEvents.
	 */
	static Boolean done = false;

	public static void registerEvents()
	{
		if (!done)
		{
			MinecraftForge.EVENT_BUS.register(new PixeleditListener());
			MinecraftForge.EVENT_BUS.register(new MineablePokeBlocksListener());
			MinecraftForge.EVENT_BUS.register(new NpcTrainerNameReseter());
			MinecraftForge.EVENT_BUS.register(new ItemDistributionererer());
			// done is set only after all four listeners are registered, and it also stops
			// onServerStarting from registering its listener again on any later start.
			done = true;
		}
	}

	@SubscribeEvent
	public static void onServerStarted(FMLServerStartedEvent event)
	{
		registerEvents();
		LOGGER.info("\n" + "\u00a7bPixeledit V1.2.0 is running:\n" + "\u00a7fMini Patches:\n" + "a) Healers are now mineable with Pickaxes\n" + "b) Levelup Evolutions Fix (Rightclick while croaching)\n" +
				"c) NPCTrainers Rename Fix (Rightclick while croaching with Trainer Editor)\n" + "\n" + "\u00a7fGetting Started > > \u00a77Hold 9 'Discount Coupons' in your Mainhand and join the Server, while in Creative.");
	}

	@SubscribeEvent
	public static void onCommandRegister(RegisterCommandsEvent event)
	{
	}

	@SubscribeEvent
	public static void onServerStopping(FMLServerStoppingEvent event)
	{
		LOGGER.info("\n\u00a7cUnregistering Pixeledit \t\u00a7f\u00a7oModMaker - V1.2.0 for 1.16.5/9.1.3");

	}

	@SubscribeEvent
	public static void onServerStopped(FMLServerStoppedEvent event)
	{

	}

	public static ModFile getInstance()
	{
		return instance;
	}

	public static Logger getLogger()
	{
		return LOGGER;
	}

}
