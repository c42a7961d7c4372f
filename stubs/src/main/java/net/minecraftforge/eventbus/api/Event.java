// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.eventbus.api;

public class Event {
}
