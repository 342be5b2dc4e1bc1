// Stand-in for the host's Forge lifecycle event, not the host itself.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no server here, unlike Forge's, whose getServer gives the starting server.
 */
public class FMLServerStartingEvent extends Event {
}
