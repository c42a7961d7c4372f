// Stand-in for CBC More Shells (see README.md).
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A torpedo block; it makes the torpedo of its type. */
public class TorpedoProjectileBlock<T extends AbstractCannonTorpedoProjectile> extends Block {
    private final EntityType<T> projectileType;

    public TorpedoProjectileBlock(EntityType<T> projectileType) {
        this.projectileType = projectileType;
    }

    public T getProjectile(Level level, ItemStack stack) {
        return projectileType.create(level);
    }

    /** The tracer stack a torpedo stack carries, or the empty stack. */
    public static ItemStack getTracerFromItemStack(ItemStack stack) {
        return stack.tag.get("Tracer") instanceof ItemStack tracer ? tracer : ItemStack.f_41583_;
    }
}
