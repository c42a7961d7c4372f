// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** What an explosion is made of; the level records it when it is handed one. */
public class Explosion {
    public final Entity source;
    public final DamageSource damageSource;
    public final Vec3 position;
    public final float radius;
    public final boolean fire;
    public final Level.ExplosionInteraction interaction;

    public Explosion(Entity source, DamageSource damageSource, double x, double y, double z, float radius,
                     boolean fire, Level.ExplosionInteraction interaction) {
        this.source = source;
        this.damageSource = damageSource;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }
}
