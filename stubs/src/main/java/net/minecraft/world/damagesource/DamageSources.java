// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /** Named here after the method that makes it, not after Minecraft's real damage type id. */
    private static final ResourceKey<DamageType> M_269036_ = new ResourceKey<>(new ResourceLocation("minecraft", "m_269036_"));

    /** Damage dealt by an entity, with whoever caused it. */
    public DamageSource m_269036_(Entity directEntity, LivingEntity causingEntity) {
        return new DamageSource(M_269036_, directEntity, causingEntity);
    }
}
