// Stand-in for the host's Minecraft server-side player, not the host itself.
package net.minecraft.entity.player;

import net.minecraft.world.server.ServerWorld;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }

    /** getServerWorld */
    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /** connection */
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return new GameProfile(func_110124_au(), func_200200_C_().getString());
    }

    /** teleport: to the position in the given world, which may be another one */
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        World from = field_70170_p;
        // This stub ignores yaw and pitch, which Minecraft applies.
        func_70107_b(x, y, z);
        if (from != world) {
            from.removeEntity(this);
            world.func_217376_c(this);
        }
    }
}
