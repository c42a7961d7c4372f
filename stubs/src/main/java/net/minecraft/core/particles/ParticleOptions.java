// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.core.particles;

/** A particle type; each one is its own instance. */
public class ParticleOptions {
}
