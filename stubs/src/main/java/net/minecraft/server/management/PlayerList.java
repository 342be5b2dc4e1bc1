// Stand-in for the host's Minecraft player list, not the host itself: the online players.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();

    /** getPlayers */
    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    /** getPlayerByUsername: null when not online */
    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity p : players) {
            if (p.func_200200_C_().getString().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** getPlayerByUUID: null when not online */
    public ServerPlayerEntity func_177451_a(UUID id) {
        for (ServerPlayerEntity p : players) {
            if (p.func_110124_au().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** broadcastMessage: every online player gets it */
    public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) {
        System.out.println("[Broadcast] " + message.getString());
        for (ServerPlayerEntity p : players) {
            p.func_145747_a(message, sender);
        }
    }
}
