// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * Only stores its three settings; nothing here flies or counts lifetime down.
 */
public class AbstractAutocannonProjectile extends Projectile {
    public float chargePower;
    public int lifetime;
    public boolean tracer;

    public AbstractAutocannonProjectile(EntityType<? extends AbstractAutocannonProjectile> type, Level level) {
        super(type, level);
    }

    public void setChargePower(float chargePower) {
        this.chargePower = chargePower;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public void setTracer(boolean tracer) {
        this.tracer = tracer;
    }
}
