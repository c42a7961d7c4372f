// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /** sendParticles */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
                       double xSpread, double ySpread, double zSpread, double speed) {
        particles.add(new Particle(type, new Vec3(x, y, z), count));
        // Minecraft instead returns how many players were sent them.
        return count;
    }
}
