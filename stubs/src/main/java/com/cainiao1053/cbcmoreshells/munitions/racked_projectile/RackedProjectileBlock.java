// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A racked projectile block; it makes the projectile of its type. */
public class RackedProjectileBlock<T extends AbstractRackedProjectile> extends Block {
    private final EntityType<T> projectileType;

    public RackedProjectileBlock(EntityType<T> projectileType) {
        this.projectileType = projectileType;
    }

    public T getProjectile(Level level, ItemStack stack) {
        return projectileType.create(level);
    }
}
