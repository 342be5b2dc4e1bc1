// Stand-in for the host's Pixelmon dimension helper, not the host itself.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.Optional;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class DimensionHelper {
    /** The server's world of that dimension ("pixelmon:drowned_world"), if it has one. */
    public static Optional<ServerWorld> getWorld(String dimension) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            for (ServerWorld world : server.func_212370_w()) {
                if (world.func_234923_W_().func_240901_a_().toString().equals(dimension)) {
                    return Optional.of(world);
                }
            }
        }
        return Optional.empty();
    }
}
