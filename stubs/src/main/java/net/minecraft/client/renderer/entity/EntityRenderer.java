// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius */
    public float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
