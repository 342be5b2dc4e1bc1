/*
 * Sets up the mod when it loads and, once the server has started, hooks the gym-trainer
 * interaction handlers onto the event buses and logs usage hints. The constructor stores the
 * single instance and builds a waifuloader. Its values (removeall, register, unregister) are read
 * later by trainerrenamefix. The other lifecycle handlers are empty.
 */
package dev.janna.waifu.mod;

import com.pixelmonmod.pixelmon.Pixelmon;

import java.io.IOException;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Register Events.
 */

@Mod("gymtrainers")
@Mod.EventBusSubscriber(modid = ModFile.MOD_ID)
public class ModFile {

    public static final String MOD_ID = "gymtrainers";
    /**
     * Shared logger named after the mod id; trainerrenamefix writes its register, unregister and
     * editor audit lines through it.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    private static ModFile instance;

    public ModFile() {
        instance = this;
        new waifuloader();
    }

    @SubscribeEvent public static void onServerStarting(FMLServerStartingEvent e) {}
    /**
     * Once set, later server starts in the same JVM skip registration, so each interaction handler
     * is not attached twice and does not fire twice per click.
     */
    static Boolean done = false;
    public static void registerEvents() throws IOException {
        if (!done) {
            Pixelmon.EVENT_BUS.register(new GymTrainers()); // Register my events
            // One trainerrenamefix instance owns the winitems list and npcuid. So only one editing
            // session is tracked at a time across all players.
            MinecraftForge.EVENT_BUS.register(new trainerrenamefix());

            done = true;
        }
    }

    @SubscribeEvent
    public static void onServerStarted(FMLServerStartedEvent e) throws IOException {
        // Registration runs at server-started rather than at construction, so no trainer handler
        // sees interactions before this point.
        registerEvents();
        LOGGER.info("\n§bGymTrainerss: §bregistering gymtags & BadgeCount-Scoreboard ... \t §7§oV1.2.7 by ExampleAuthor for 9.1.7");
        LOGGER.info("§eThis Mod allows you to setup Trainers [Unlimited/OpD/OpMcD] until you win!");
        LOGGER.info("§e§oBe in Creative, hold a Badge (from the list) and Shift-Rightclick an NPC-Trainer!\n");

        LOGGER.info("§fFast Item Adder Mode: §7change npc name to 'editor' Shift-Rightclick with items while creative!\n");//IF NO BADGE

        LOGGER.info("§aUsing the §2'Trainer Commands'§a sidemod in addition is highly recommended\n");
        LOGGER.info("§6	Available Badge-tags: ");
        // Prints every badge name currently in GymTrainers.gymleaders, the same list
        // npctrainergymmer matches the held item against.
        for (int i = 0; i < GymTrainers.gymleaders.size(); i++) {
            LOGGER.info("§7§o" + GymTrainers.gymleaders.get(i));
        }
    }

    @SubscribeEvent public static void onCommandRegister(RegisterCommandsEvent e) {}

    @SubscribeEvent public static void onServerStopping(FMLServerStoppingEvent e) {}
    @SubscribeEvent public static void onServerStopped(FMLServerStoppedEvent e) {}


    public static ModFile getInstance() {
        return instance;
    }
    public static Logger getLogger() { //Call ModFile.getLogger() to access from anywhere
        return LOGGER;
    }
}
