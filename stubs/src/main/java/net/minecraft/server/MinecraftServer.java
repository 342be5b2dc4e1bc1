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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        ServerPlayerEntity player = new ServerPlayerEntity(overworld, name);
        player.setUniqueId(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        overworld.func_217376_c(player);
        playerList.func_181057_v().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Runs one console command; "/" in front is optional. */
    public int runCommand(String command) {
        return commands.func_197059_a(func_195573_aM(), command.startsWith("/") ? command.substring(1) : command);
    }

    private final List<ServerWorld> addedWorlds = new CopyOnWriteArrayList<>();

    /** getWorlds */
    public Iterable<ServerWorld> func_212370_w() {
        List<ServerWorld> all = new ArrayList<>(List.of(overworld, nether, end));
        all.addAll(addedWorlds);
        return all;
    }

    /** A dimension that a mod or datapack adds, for example "pixelmon:drowned_world". */
    public ServerWorld addWorld(String dimension) {
        ServerWorld world = new ServerWorld(this, dimension);
        addedWorlds.add(world);
        return world;
    }
}
