// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Its speed is that of its kind. */
public class AbstractCannonTorpedoProjectile extends Projectile {
    public float chargePower;
    public ItemStack tracer = ItemStack.f_41583_;
    private final float torpedoSpeed;

    public AbstractCannonTorpedoProjectile(EntityType<? extends AbstractCannonTorpedoProjectile> type, Level level, float torpedoSpeed) {
        super(type, level);
        this.torpedoSpeed = torpedoSpeed;
    }

    public void setChargePower(float chargePower) {
        this.chargePower = chargePower;
    }

    public void setTracer(ItemStack tracer) {
        this.tracer = tracer;
    }

    public float getTorpedoSpeed() {
        return torpedoSpeed;
    }
}
