// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A big cannon shell block; it makes the projectile of its type. */
public class ProjectileBlock<T extends Projectile> extends Block {
    private final EntityType<T> projectileType;

    public ProjectileBlock(EntityType<T> projectileType) {
        this.projectileType = projectileType;
    }

    public T getProjectile(Level level, ItemStack stack) {
        return projectileType.create(level);
    }
}
