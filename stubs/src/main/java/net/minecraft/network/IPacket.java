// Stand-in for the host's Minecraft network packet, not the host itself.
package net.minecraft.network;

public interface IPacket<T> {
}
