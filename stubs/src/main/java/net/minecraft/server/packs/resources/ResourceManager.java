// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.server.packs.resources;

/** The data packs of a reload; no listener here reads from it. */
public interface ResourceManager {
}
