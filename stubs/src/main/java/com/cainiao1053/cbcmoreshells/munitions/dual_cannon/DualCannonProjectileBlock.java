// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.dual_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A dual-cannon shell block; it makes the projectile of its type. */
public class DualCannonProjectileBlock<T extends AbstractDualCannonProjectile> extends Block {
    private final EntityType<T> projectileType;

    public DualCannonProjectileBlock(EntityType<T> projectileType) {
        this.projectileType = projectileType;
    }

    public T getProjectile(Level level, ItemStack stack) {
        return projectileType.create(level);
    }
}
