// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
