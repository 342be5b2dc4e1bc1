// Stand-in for the host's Minecraft server scoreboard, not the host itself.
package net.minecraft.scoreboard;

/**
 * Sends no score packets to players; Minecraft's server scoreboard does on every change.
 */
public class ServerScoreboard extends Scoreboard {
}
