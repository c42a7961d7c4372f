// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
