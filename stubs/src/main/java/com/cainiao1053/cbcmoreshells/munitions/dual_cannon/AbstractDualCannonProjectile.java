// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.dual_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** Its initial velocity, spread and maximum mass are those of its kind. */
public class AbstractDualCannonProjectile extends Projectile {
    public float durabilityModifier = 1.0F;
    public int lifetime;
    public float mass;
    private final float initialVelocity;
    private final float spread;
    private final float maximumMass;

    public AbstractDualCannonProjectile(EntityType<? extends AbstractDualCannonProjectile> type, Level level,
                                        float initialVelocity, float spread, float maximumMass) {
        super(type, level);
        this.initialVelocity = initialVelocity;
        this.spread = spread;
        this.maximumMass = maximumMass;
        this.mass = maximumMass;
    }

    public void setDurabilityModifier(float durabilityModifier) {
        this.durabilityModifier = durabilityModifier;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public float getInitVel() {
        return initialVelocity;
    }

    public float getProjectileSpread() {
        return spread;
    }

    public void setProjectileMass(float mass) {
        this.mass = mass;
    }

    public float getMaximumMass() {
        return maximumMass;
    }
}
