// Stand-in for the host's Minecraft server, not the host itself: the online players, the
// overworld, nether and end, the scoreboard and the commands.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.ServerScoreboard;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import java.util.function.Consumer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final Commands commands = new Commands(Commands.EnvironmentType.DEDICATED);
    private final ServerWorld overworld = new ServerWorld(this, "minecraft:overworld");
    private final ServerWorld nether = new ServerWorld(this, "minecraft:the_nether");
    private final ServerWorld end = new ServerWorld(this, "minecraft:the_end");

    /** getPlayerList */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** getScoreboard */
    public ServerScoreboard func_200251_aP() {
        return scoreboard;
    }

    /** getCommandManager */
    public Commands func_195571_aL() {
        return commands;
    }

    /** getCommandSource: the console, permission level 4 */
    public CommandSource func_195573_aM() {
        return new CommandSource(this, null, 4);
    }

    /** getOverworld */
    public ServerWorld func_241755_D_() {
        return overworld;
    }

    public ServerWorld getNether() {
        return nether;
    }

    public ServerWorld getEnd() {
        return end;
    }

    /**
     * A player logs in: an offline-mode player of that name joins the overworld and
     * PlayerLoggedInEvent is posted.
     */
    public ServerPlayerEntity join(String name) {
        return join(name, player -> {
        });
    }

    /** Runs one console command; "/" in front is optional. */
    public int runCommand(String command) {
        return commands.func_197059_a(func_195573_aM(), command);
    }

    /**
     * A player logs in with saved state (inventory, game mode...): it is applied before
     * PlayerLoggedInEvent is posted.
     */
    public ServerPlayerEntity join(String name, Consumer<ServerPlayerEntity> savedState) {
        ServerPlayerEntity player = new ServerPlayerEntity(overworld, name);
        player.func_184221_a(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        savedState.accept(player);
        overworld.func_217376_c(player);
        playerList.func_181057_v().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private int tickCounter;
    private final List<TickDelayedTask> tasks = new ArrayList<>();

    /** getOnlinePlayerNames */
    public String[] func_71213_z() {
        return playerList.func_181057_v().stream().map(p -> p.func_200200_C_().getString()).toArray(String[]::new);
    }

    /** getTickCounter: the ticks the server has run */
    public int func_71259_af() {
        return tickCounter;
    }

    /** enqueue: the task runs at the end of the tick it is due at */
    public synchronized void func_212871_a_(TickDelayedTask task) {
        tasks.add(task);
    }

    /**
     * One server tick (1/20 s): the worlds' time moves on, ServerTickEvent START; in every world each
     * entity ticks (fire and, for living ones, effects run down), a living one after its
     * LivingUpdateEvent and a player between its PlayerTickEvent START and END; ServerTickEvent END,
     * every 6000 ticks (5 min) the autosave (WorldEvent.Save for each world), then the tasks that
     * are due.
     */
    public void tick() {
        tickCounter++;
        Iterable<ServerWorld> worlds = func_212370_w();
        for (ServerWorld world : worlds) {
            // Day time always advances here; in Minecraft the doDaylightCycle game rule can stop
            // it.
            world.func_241114_a_(world.func_72820_D() + 1);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerWorld world : worlds) {
            for (Entity e : world.getEntities().toList()) {
                if (e instanceof PlayerEntity player) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                }
                if (e instanceof LivingEntity living) {
                    MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(living));
                }
                e.tick();
                if (e instanceof PlayerEntity player) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Only the Save events are posted; Minecraft also writes player and world data at this
        // autosave.
        if (tickCounter % 6000 == 0) {
            for (ServerWorld world : worlds) {
                MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
            }
        }
        List<TickDelayedTask> due = new ArrayList<>();
        synchronized (this) {
            tasks.removeIf(t -> t.getTick() <= tickCounter && due.add(t));
        }
        due.forEach(Runnable::run);
    }

    /** Runs that many ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /** The world's datapacks: world/datapacks/<pack>/ under the working directory. */
    public Path getDatapackFolder() {
        return Path.of("world", "datapacks");
    }

    /** getWorlds: overworld, nether and end, and Pixelmon's Drowned World */
    public Iterable<ServerWorld> func_212370_w() {
        // A fixed list of four worlds; Minecraft returns the worlds it has loaded.
        return List.of(overworld, nether, end, drownedWorld);
    }

    private final ServerWorld drownedWorld = new ServerWorld(this, "pixelmon:drowned_world");
}
