// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123777_ = new ParticleOptions();

    private ParticleTypes() {
    }
}
