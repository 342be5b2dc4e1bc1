// Stand-in for the host's Pixelmon mod class, not the host itself.
package com.pixelmonmod.pixelmon;

import net.minecraftforge.eventbus.api.IEventBus;

public class Pixelmon {
    /** Pixelmon's own bus, separate from MinecraftForge.EVENT_BUS. */
    public static final IEventBus EVENT_BUS = IEventBus.create();

    /** The stand-in is a development host unless started with -Dstandin.devEnvironment=false. */
    public static boolean isDevEnvironment() {
        return Boolean.parseBoolean(System.getProperty("standin.devEnvironment", "true"));
    }

    /** The stand-in's own version. */
    public static String getVersion() {
        return "stand-in";
    }
}
