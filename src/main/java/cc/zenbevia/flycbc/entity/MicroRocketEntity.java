/*
 * Defines a small piloted rocket entity on the Immersive Aircraft airplane base with the same
 * speed-scaled trail width as the other aircraft here, a single engine sound, a zoom value of 8
 * and an extra exhaust puff after each base tick that switches between left and right.
 */
package cc.zenbevia.flycbc.entity;

import cc.zenbevia.flycbc.init.ModItems;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.AirplaneEntity;
import immersive_aircraft.entity.misc.TrailDescriptor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class MicroRocketEntity extends AirplaneEntity {

    public MicroRocketEntity(EntityType<? extends AircraftEntity> entityType, Level level) {
        super(entityType, level, true);
    }

    @Override
    public float getBaseTrailWidth(Matrix4f transform, int idx, TrailDescriptor descriptor) {
        return (float) (Math.sqrt(m_20184_().m_82553_())
                * (0.5f - pressingInterpolatedX.getSmooth() * descriptor.x() * 0.025f) - 0.25);
    }

    @Override
    public Item asItem() {
        return ModItems.MICRO_ROCKET.get();
    }

    @Override
    protected SoundEvent getEngineSound() {
        return SoundEvents.f_11886_;
    }

    @Override
    public void m_8119_() {
        // The base tick runs first; then on an even tick such as 10 side is −1, so the first and
        // fourth smoke arguments become −0.25 and −0.18, and on tick 11 both turn positive.
        super.m_8119_();
        // Alternate the exhaust smoke between both sides every tick
        float side = this.f_19797_ % 2 == 0 ? -1f : 1f;
        this.emitSmokeParticle(0.25f * side, 0.45f, 1.55f, 0.18f * side, 0f, 0f);
    }

    @Override
    public double getZoom() {
        return 8d;
    }
}
