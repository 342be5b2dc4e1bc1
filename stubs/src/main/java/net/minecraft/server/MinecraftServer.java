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
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import java.nio.file.Path;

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
        return commands.func_197059_a(func_195573_aM(), command.startsWith("/") ? command.substring(1) : command);
    }

    /**
     * A player logs in with saved state (inventory, game mode...): it is applied before
     * PlayerLoggedInEvent is posted.
     */
    public ServerPlayerEntity join(String name, Consumer<ServerPlayerEntity> savedState) {
        ServerPlayerEntity player = new ServerPlayerEntity(overworld, name);
        player.setUniqueId(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        savedState.accept(player);
        overworld.func_217376_c(player);
        playerList.func_181057_v().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private int tickCounter;

    /** getTickCounter: the ticks the server has run */
    public int func_71259_af() {
        return tickCounter;
    }

    /**
     * One server tick: the counter advances, and in every world each living entity's effects run
     * down and LivingUpdateEvent is posted for it.
     */
    public void tick() {
        tickCounter++;
        for (ServerWorld world : new ServerWorld[] {overworld, nether, end}) {
            world.getEntities().filter(e -> e instanceof LivingEntity).toList().forEach(e -> {
                ((LivingEntity) e).tickEffects();
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent((LivingEntity) e));
            });
        }
    }

    /** The world's datapacks: world/datapacks/<pack>/ under the working directory. */
    public Path getDatapackFolder() {
        return Path.of("world", "datapacks");
    }
}
