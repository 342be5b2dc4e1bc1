// Stand-in for the host's Forge server hooks, not the host itself.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    static MinecraftServer current;

    public static MinecraftServer getCurrentServer() {
        return current;
    }

    /** Set by the stand-in server when it starts and stops. */
    public static void setCurrentServer(MinecraftServer server) {
        current = server;
    }
}
