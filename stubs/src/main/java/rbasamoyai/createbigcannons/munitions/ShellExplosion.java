// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

/**
 * Drops the level argument, which a real explosion keeps.
 */
public class ShellExplosion extends Explosion {
    public ShellExplosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z,
                          float power, boolean fire, Level.ExplosionInteraction interaction) {
        super(source, damageSource, x, y, z, power, fire, interaction);
    }
}
