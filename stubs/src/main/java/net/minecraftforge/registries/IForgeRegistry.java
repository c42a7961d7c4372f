// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    /** In the order the entries were registered. */
    Set<ResourceLocation> getKeys();
}
