// Stand-in for the host's Forge enum, not the host itself. Handlers run in this order.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
