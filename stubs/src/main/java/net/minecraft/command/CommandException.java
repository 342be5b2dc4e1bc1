// Stand-in for the host's Minecraft command failure, not the host itself.
package net.minecraft.command;

/**
 * Vanilla's takes a text message; this one carries none.
 */
public class CommandException extends RuntimeException {
}
