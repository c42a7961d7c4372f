// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Each sound is named here after its field, not after Minecraft's real sound id. */
public final class SoundEvents {
    public static final SoundEvent f_11886_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11886_"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11913_"));

    private SoundEvents() {
    }
}
