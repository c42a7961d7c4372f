// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.level.block;

public class Block {
}
