// Stand-in for the host's Minecraft player connection, not the host itself: a title or action bar
// text sent to the player is printed as "[NAME] text", like a chat message.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.Util;
import java.util.ArrayList;
import java.util.List;

public class ServerPlayNetHandler {
    /** player */
    public final ServerPlayerEntity field_147369_b;

    public ServerPlayNetHandler(ServerPlayerEntity player) {
        this.field_147369_b = player;
    }

    /** sendPacket */
    public void func_147359_a(IPacket<?> packet) {
        sent.add(packet);
        // Minecraft does not echo titles to chat as this does.
        if (packet instanceof STitlePacket title && title.getMessage() != null) {
            field_147369_b.func_145747_a(title.getMessage(), Util.field_240973_b_);
        }
    }

    /** The packets sent to the player, oldest first (a title and an action bar differ only here). */
    public final List<IPacket<?>> sent = new ArrayList<>();
}
