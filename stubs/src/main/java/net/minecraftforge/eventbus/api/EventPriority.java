// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.eventbus.api;

/** Listeners run in this order. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
