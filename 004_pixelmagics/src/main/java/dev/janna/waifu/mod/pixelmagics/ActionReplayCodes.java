/*
 * Lets players redeem named codes from a properties file; each value holds a "$"-prefixed server
 * command followed by the comma-separated names of players who already claimed it. TRYCLAIM checks
 * the code in the shared CODERS map, runs the command through runCommand, appends the player's
 * name and then rewrites the file with Saver. Loader fills CODERS from the file, or creates the
 * file with a TEST entry. Loader must run before any claim, or every code counts as unknown and
 * hurts the player.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.init.registry.SoundRegistration;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ActionReplayCodes {
    /**
     * Relative path, so it resolves against the server's working directory; the config/janna
     * folder must already exist or both saving and creating the file fail with only a printed
     * stack trace.
     */
    private static final String FILE = "config/janna/UARs.waifu";
    /**
     * Key is the code, value is e.g. "$say hi,Alex,Sam": the command first, then one name per
     * claim, in claim order.
     */
    static Map<String, String> CODERS = new HashMap<String, String>();

    /**
     * Returns 0 for an unknown code (player is hurt), 404 for a code whose value lacks the "$"
     * prefix or whose command fails, -1 if this player already claimed it, 1 on a fresh claim.
     */
    public static Integer TRYCLAIM(PlayerEntity p, String CODE) { // CLAIMING THE CODE
        if (!CODERS.containsKey(CODE)) {
            ModFile.LOGGER.info("\n§a[Unown Action Replay] §4" + p.func_200200_C_().getString() + "> " + CODE);
            ModFile.ActionBarMessage((ServerPlayerEntity) p, "§4§l" + CODE);
            ModFile.jHurt(p, DamageSource.field_76376_m, 7, 4);
            return 0;
        } else if (CODERS.containsKey(CODE)) {
            if (!CODERS.get(CODE).startsWith("$")) // only command codes (prefixed with $) can be claimed here
                return 404;
            // Splitting the whole value also yields the command as an entry, so "$say hi,Alex"
            // becomes ["$say hi", "Alex"] and only an exact name match counts as already used.
            if (Arrays.asList(CODERS.get(CODE).split(",")).contains(p.func_200200_C_().getString())) {
                ModFile.LOGGER.info("\n§a[Unown Action Replay] §e" + p.func_200200_C_().getString() + "> already Used " + CODE);
                ModFile.ActionBarMessage((ServerPlayerEntity) p, "§e§lalready used: " + CODE);
                return -1;
            } else if (!Arrays.asList(CODERS.get(CODE).split(",")).contains(p.func_200200_C_().getString())) {
                // The command runs first, so a claim is recorded only when it ran. Names are only
                // ever appended after it, and a comma followed by a ] or } belongs to the command.
                if (!runCommand(p, CODERS.get(CODE).split(",(?=[^\\]}]*$)")[0])) return 404;
                // Appends the name, so "$say hi" becomes "$say hi,Alex" and later "$say
                // hi,Alex,Sam".
                CODERS.put(CODE, CODERS.get(CODE) + "," + p.func_200200_C_().getString());
                ModFile.LOGGER.info("\n§a[Unown Action Replay] §2" + p.func_200200_C_().getString() + "> " + CODE);
                ModFile.ActionBarMessage((ServerPlayerEntity) p, "§2§l" + CODE);
                p.func_213823_a(SoundRegistration.MYSTERY_BOX_OPEN.get(), SoundCategory.MASTER, 0.8f, 2);
                // The whole map is rewritten after every claim, so claims survive a restart.
                Saver();
                return 1;
            }
        }
        return 404;
    }

    public static boolean runCommand(PlayerEntity p, String cmd) {
        // The command is wrapped as "execute as <name> at @s run ...", so @s and relative
        // coordinates refer to the claiming player while the server's own command source runs it.
        String command = cmd.replaceFirst("^\\$", "");
        try {
            ServerLifecycleHooks.getCurrentServer().func_195571_aL().func_197054_a().execute(("execute as " + p.func_200200_C_().getString() + " at @s run " + command), ServerLifecycleHooks.getCurrentServer().func_195573_aM());
        } catch (CommandSyntaxException e) {
            System.out.println(e);
            return false;
        }
        return true;
    }


    public static void Saver() {
        Properties coders = new Properties();
        coders.putAll(CODERS);
        try {
            FileOutputStream f = new FileOutputStream(FILE);
            coders.store(f, null);
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Loader() {
        if (Files.exists(Paths.get(FILE))) {
            Properties coders = new Properties();
            try (FileInputStream f = new FileInputStream(FILE)) {
                coders.load(f);
                // Clearing happens only after load succeeded, so a read error leaves the previous
                // map in place.
                CODERS.clear();
                for (String key : coders.stringPropertyNames()) {
                    CODERS.put(key, coders.get(key).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ModFile.LOGGER.info("§dCoupons geloaded\n" + CODERS.toString());
        } else {
            ModFile.LOGGER.error("404er - \nThe Coupons konnte nit geloaded werden\n");
            try {
                // If createFile throws, the TEST entry is never added and the map stays empty.
                Files.createFile(Paths.get(FILE));
                CODERS.put("TEST", "$say TEST UAR");
                Saver();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
