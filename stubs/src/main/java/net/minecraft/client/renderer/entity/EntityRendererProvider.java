// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer is built with; nothing is drawn here. */
    class Context {
    }
}
