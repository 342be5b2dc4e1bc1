// Stand-in for the host's Minecraft command source, not the host itself: who runs a command (the
// console or a player), with which permission level.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;

    public CommandSource(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    /** getServer */
    public MinecraftServer func_197028_i() {
        return server;
    }

    /** getEntity: null for the console */
    public Entity func_197022_f() {
        return entity;
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** sendFeedback: to the player, or printed for the console */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        // allowLogging is ignored; vanilla may also send the message to operators when it is true.
        if (entity instanceof ServerPlayerEntity player) {
            player.func_145747_a(message, entity.func_110124_au());
        } else {
            System.out.println("[Server] " + message.getString());
        }
    }

    /** sendErrorMessage */
    public void func_197021_a(ITextComponent message) {
        func_197030_a(message, false);
    }

    /** withEntity: the same source acting as that entity */
    public CommandSource func_197024_a(Entity entity) {
        return new CommandSource(server, entity, permissionLevel);
    }

    /** getName: the entity's name, "Server" for the console */
    public String func_197037_c() {
        return entity == null ? "Server" : entity.func_200200_C_().getString();
    }
}
