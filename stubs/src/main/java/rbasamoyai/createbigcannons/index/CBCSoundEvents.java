// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons.index;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Only the autocannon firing sound is defined here.
 */
public final class CBCSoundEvents {
    public static final SoundEntry FIRE_AUTOCANNON =
            new SoundEntry(SoundEvent.m_262824_(new ResourceLocation("createbigcannons", "fire_autocannon")));

    private CBCSoundEvents() {
    }

    public record SoundEntry(SoundEvent mainEvent) {
        public SoundEvent getMainEvent() {
            return mainEvent;
        }
    }
}
