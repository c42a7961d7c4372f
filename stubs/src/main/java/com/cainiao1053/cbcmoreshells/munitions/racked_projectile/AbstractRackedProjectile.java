// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class AbstractRackedProjectile extends Projectile {
    public int lifetime;

    public AbstractRackedProjectile(EntityType<? extends AbstractRackedProjectile> type, Level level) {
        super(type, level);
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }
}
