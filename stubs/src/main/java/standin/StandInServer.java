// The stand-in server: does the mod loader's part for the stand-in host, not the real loader.
// Usage: StandInServer <@Mod class>... [--player NAME]... ; each line of standard input is a
// console command, and the end of input stops the server and ends the process.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBallRegistry;
import com.pixelmonmod.pixelmon.api.pokemon.hatch.EggHatcherProxy;
import com.pixelmonmod.pixelmon.api.replacement.ReplacementLogicRegistry;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.spawning.PixelmonSpawning;

public final class StandInServer {
    /** Pixelmon's own handlers go on the Forge bus once, when the first server starts. */
    private static boolean hostHandlersRegistered;

    private StandInServer() {
    }

    /**
     * Constructs each mod, registers its @Mod.EventBusSubscriber static handlers on the Forge bus,
     * then starts the server: FMLServerStartingEvent, RegisterCommandsEvent (with the server's
     * dispatcher) and FMLServerStartedEvent.
     */
    public static MinecraftServer start(Class<?>... modClasses) {
        // Each call constructs every mod again, unlike Forge, which constructs mods once at game
        // load rather than at each server start.
        for (Class<?> mod : modClasses) {
            if (!mod.isAnnotationPresent(Mod.class)) {
                throw new IllegalArgumentException(mod.getName() + " is not a @Mod class");
            }
            ModLoadingContext.get().setActiveContainer(new ModContainer(mod.getAnnotation(Mod.class).value()));
            try {
                mod.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct " + mod.getName(), e);
            }
            if (mod.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(mod);
            }
        }
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        PokeBallRegistry.load(server.getDatapackFolder());
        StorageProxy.getSaveAdapter(); // Pixelmon's storage: its folder in the world exists from the start
        if (!hostHandlersRegistered) {
            hostHandlersRegistered = true;
            for (Class<?> host : new Class<?>[] {StorageProxy.class, EggHatcherProxy.class, PixelmonSpawning.class, ReplacementLogicRegistry.class}) {
                MinecraftForge.EVENT_BUS.register(host);
            }
        }
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent());
        return server;
    }

    /** FMLServerStoppingEvent, then FMLServerStoppedEvent. */
    public static void stop(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent());
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppedEvent());
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public static void main(String[] args) throws IOException, ClassNotFoundException {
        List<Class<?>> mods = new ArrayList<>();
        List<String> players = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--player") && i + 1 < args.length) {
                players.add(args[++i]);
            } else {
                mods.add(Class.forName(args[i]));
            }
        }
        if (mods.isEmpty()) {
            System.err.println("Usage: StandInServer <@Mod class>... [--player NAME]...");
            System.exit(2);
        }
        MinecraftServer server = start(mods.toArray(new Class<?>[0]));
        for (String name : players) {
            server.join(name);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.isBlank()) {
                server.runCommand(line.trim());
            }
        }
        stop(server);
        // As a dedicated server, the process ends once the server has stopped, whatever threads
        // the mods left running.
        System.exit(0);
    }
}
