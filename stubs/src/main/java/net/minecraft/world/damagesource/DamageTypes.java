// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Each key is named here after its field, not after Minecraft's real damage type id. */
public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268576_ = new ResourceKey<>(new ResourceLocation("minecraft", "f_268576_"));

    private DamageTypes() {
    }
}
