/*
 * Sets up the mod's shared startup data and prints usage help once the server has started. The
 * server-started handler logs the ball logic class names a datapack can reference, plus how some
 * of those balls read their catchBonus, and then calls makestarters. makestarters fills the static
 * starters, candies, month, day and monthday fields, so they stay empty or zero until that handler
 * has run. createNewIVsX is a standalone helper that builds an IV set with a chosen number of
 * stats forced to 31.
 */
package dev.janna.waifu.mod.custom_ball_logic;

import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.config.starter.StarterList;
import com.pixelmonmod.pixelmon.items.PixelmonItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("balllogics")
@Mod.EventBusSubscriber(modid = "balllogics")
public class ModFile {

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "balllogics";
    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Set by the constructor when Forge builds the mod class; getInstance returns null before
     * that.
     */
    private static ModFile instance;

    public ModFile(){
        instance = this;
	}

	//Lifecycle events

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event) {
	}
	
	/**
	 * Dex numbers of the configured starters, in StarterList order, filled by makestarters.
	 */
	public static List<Integer> starters = new ArrayList<Integer>();
	/**
	 * Month 1-12, day of month and their mmdd combination, all set only in makestarters, so they
	 * hold the server-start date.
	 */
	public static int month = 0;
	public static int day = 0;
	public static int monthday = 0;
    /**
     * Holds repeated entries, so each candy item appears a fixed number of times in the pool.
     */
    public static List<PixelmonItem> candies = new ArrayList<PixelmonItem>();
	
	
	/**
	 * Called from onServerStarted after the help text is logged; reads the starter config and
	 * today's date and rebuilds the candy pool.
	 */
	public static void makestarters()
	{
		
		// Each starter's display is requested with an all-false array sized to the option count,
		// and only the species dex number is kept; the list is appended to, so a second call adds
		// the same numbers again.
		for(int i=0;i<StarterList.getStarters().size();i++) { starters.add(StarterList.getStarters().get(i).getDisplay(new boolean[StarterList.getOptions().size()]).getSpecies().getDex()); }
		
		System.out.println("§6Starters§f=§7"+Arrays.toString( starters.toArray() ));
		
        // Cleared first so the pool is rebuilt rather than grown, ending with 15 entries: 3 rare
        // candy, 4 XS, 4 S, 2 M, 1 L and 1 XL.
        candies.clear();
        candies.add(PixelmonItems.rare_candy         );
        candies.add(PixelmonItems.rare_candy         );
        candies.add(PixelmonItems.rare_candy         );
        candies.add(PixelmonItems.xs_exp_candy       );
        candies.add(PixelmonItems.xs_exp_candy       );
        candies.add(PixelmonItems.xs_exp_candy       );
        candies.add(PixelmonItems.xs_exp_candy       );
        candies.add(PixelmonItems.s_exp_candy        );
        candies.add(PixelmonItems.s_exp_candy        );
        candies.add(PixelmonItems.s_exp_candy        );
        candies.add(PixelmonItems.s_exp_candy        );
        candies.add(PixelmonItems.m_exp_candy        );
        candies.add(PixelmonItems.m_exp_candy        );
        candies.add(PixelmonItems.l_exp_candy        );
        candies.add(PixelmonItems.xl_exp_candy       );
		
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(System.currentTimeMillis());		
		// Calendar.MONTH counts from 0, hence the +1; for 7 March, month is 3, day is 7 and
		// monthday becomes 307.
		month = date.get(Calendar.MONTH)+1;
		day = date.get(Calendar.DAY_OF_MONTH);
		// day + month concatenated to one number : 
		// mmdd (month & day)
		monthday = month*100+day;

		System.out.println("§7Time registered as: §f"+day+"."+month+"§7."+date.get(Calendar.YEAR)+" §e["+monthday+"]§7" );
		
	}
	
	/**
	 * Returns six IVs in stat order, with X distinct slots set to 31 and the rest random. The slot
	 * indices are drawn from 0-5 and sorted so that one pass over i can meet them in ascending
	 * order with a single cursor.
	 */
	public static IVStore createNewIVsX(int X)
    {
        int[] ivs = new int[6];

        int[] maxIVs = RandomHelper.getRandomDistinctNumbersBetween(0, 5, X);
        Arrays.sort(maxIVs);

        // The cursor points at the next forced slot and stops at the last index instead of running
        // past the array. With X=2 and slots {1,4}, i=1 matches and moves the cursor to 1, i=4
        // matches and the cursor stays at 1, so i=5 compares against 4 and gets a random value.
        int cursor = 0;
        for (int i = 0; i < 6; ++i) {
            if (maxIVs[cursor] == i) {
                ivs[i] = 31;
                if (cursor < maxIVs.length - 1) { cursor++; }
            } else {
                ivs[i] = RandomHelper.getRandomNumberBetween(0, 31);
            }
        }
        return new IVStore(ivs);
    }

	/**
	 * The starter, candy and date fields are first filled by the makestarters call at the end of
	 * this handler.
	 */
	@SubscribeEvent
    public static void onServerStarted(FMLServerStartedEvent event) {
		LOGGER.info("§bBallLogics: §bregistering new logics ... \t §7§oV1.9.11 by ExampleDev for 9.1.6+ / 9.1.11");
		LOGGER.info("\n§eThis Mod only registering new Ball Logics, you have to create your own Pokeballs with Datapacks!");
		LOGGER.info("§e§o"+"\"logic\": \"dev.janna.waifu.mod.custom_ball_logic.§fBallName§e§o\",");
		LOGGER.info("§6\t\tAvailable Logics: ");
		LOGGER.info("§fKantoBall");
		LOGGER.info("§fJohtoBall");
		LOGGER.info("§fHoennBall");
		LOGGER.info("§fSinnohBall");
		LOGGER.info("§fUnovaBall");
		LOGGER.info("§fKalosBall");
		LOGGER.info("§fAlolaBall");
		LOGGER.info("§fGalarBall");
		LOGGER.info("§fPaldeaBall");
		LOGGER.info("§fShinyBall");
		LOGGER.info("§fLegendBall");
		LOGGER.info("§fNonLegendBall");
		LOGGER.info("§fNewBall");
		LOGGER.info("§fBalanceBall");
		LOGGER.info("§fQuestBall");
		LOGGER.info("§fTruceBall");
		LOGGER.info("§fIVBall");
		LOGGER.info("§fCloneBall");
		LOGGER.info("§fDittoBall");
		LOGGER.info("§fMarkBall");
		LOGGER.info("§fPowerBall");
		LOGGER.info("§fRaidBall");
		LOGGER.info("§fMicroBall");
		LOGGER.info("§fGigaBall");
		LOGGER.info("§fSkyBall");
		LOGGER.info("§fBossBall");
		LOGGER.info("§fChainBall");
		LOGGER.info("§fEndBall");
		LOGGER.info("§fNetherBall");
		LOGGER.info("§fEVBall");
		LOGGER.info("§fMarsBall");
		LOGGER.info("§fVenusBall");
		LOGGER.info("§fNatureBall");
		LOGGER.info("§fPartyBall");
		LOGGER.info("§fSilphBall");
		LOGGER.info("§fStarterBall");
		LOGGER.info("§fWaifuBall");
		LOGGER.info("§fWaifuFormBall");
		LOGGER.info("§fSpecBall");
		LOGGER.info("§fSpecBallPlus");
		LOGGER.info("§fBlindBall");
		LOGGER.info("§fLuckyBall");
		LOGGER.info("§fTypeBall");
		LOGGER.info("§fHalloweenBall");
		LOGGER.info("§fWinterBall");
		LOGGER.info("§fEggBall");
		LOGGER.info("§fLegendBallGreat");
		LOGGER.info("§fLegendBallUltra");
		LOGGER.info("§fNonLegendBallGreat");
		LOGGER.info("§fNonLegendBallUltra");
		LOGGER.info("§fPartyBallAreal");
		// These printed lines describe how the named balls split catchBonus into a catch-rate part
		// and a parameter part in the decimals.
		LOGGER.info("§fTypeBallDual §8§o\"catchBonus\": XXX.YYZZ, §7§owhere XX is the catchrate and YY is the TypeIndex1 ZZ 2 number e.g. 2.0311 =  Flying-Fire Ultraball (Creative to debug)");
		LOGGER.info("§7§o - SpecBall: §8§o\"catchBonus\": XXX.YYYY, §7§owhere XX is the catchrate and YYYY is the Dex number e.g. 2.0001 =  Bulbasaur Ultraball (Creative to debug)");
		LOGGER.info("§7§o - TypeBall: §8§o\"catchBonus\": XXX.YY, §7§owhere XX is the catchrate and YY is the TypeIndex number e.g. 2.08 =  Ghost-Type Ultraball (Creative to debug)");
		LOGGER.info("§6NEW: §7§o - TimerBallPlus: §8§o\"catchBonus\": XXX.YY, §7§owhere XX is the catchrate and YY is the MaxRound number e.g. 254.99 =  Masterball Round 10 (Creative to debug)");
		LOGGER.info("§fCMDBall");
		LOGGER.info("§7§o - CMDBall: §8§o runs a function on catch. -> make a datapack \\data\\cmdball\\functions\\§fballname.mcfunction§r");
		LOGGER.info("§fAreaBall_emerald");
		LOGGER.info("§fAreaBall_ruby");
		LOGGER.info("§fAreaBall_sapphire");
		LOGGER.info("§fAreaBall_silver");
		LOGGER.info("§fAreaBall_gold");
		LOGGER.info("§7§oThose 5 AreaBalls purpose is so Adventure Map creators can implement 'Safari-Style' areas, make the pokemon catchrate super low, but use the AreaBall's with very High catchrate to compensate that, without making them to strong gamebreaking in the rest of the world");
		LOGGER.info("---------------------------------"
			+"\n§bThose Balls have the 'catchBonus' as defined in the Datapack on Logic Success."
			);
		makestarters();		
	}

	@SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {

	}

	@SubscribeEvent
	public static void onServerStopping(FMLServerStoppingEvent event) {
	}

	@SubscribeEvent
	public static void onServerStopped(FMLServerStoppedEvent event) {
	}

	public static ModFile getInstance() {
		return instance;
	}

	public static Logger getLogger() {
		return LOGGER;
	}
}
