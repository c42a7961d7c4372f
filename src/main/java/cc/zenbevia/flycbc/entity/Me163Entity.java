/*
 * Defines a piloted airplane entity on the Immersive Aircraft airplane base that supplies its own
 * item, engine sounds, a zoom value of 3 and an exhaust trail whose width grows with flight speed.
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

public class Me163Entity extends AirplaneEntity {

    public Me163Entity(EntityType<? extends AircraftEntity> entityType, Level level) {
        super(entityType, level, true);
    }

    @Override
    public float getBaseTrailWidth(Matrix4f transform, int idx, TrailDescriptor descriptor) {
        // Width is the square root of the motion vector's length times a factor lowered by
        // steering input and the trail's x offset, minus 0.25; at a length of 4 with no input that
        // is 2 × 0.5 − 0.25 = 0.75.
        return (float) (Math.sqrt(m_20184_().m_82553_())
                * (0.5f - pressingInterpolatedX.getSmooth() * descriptor.x() * 0.025f) - 0.25);
    }

    @Override
    public Item asItem() {
        return ModItems.ME163.get();
    }

    @Override
    protected SoundEvent getEngineStartSound() {
        return SoundEvents.f_11886_;
    }

    @Override
    protected SoundEvent getEngineSound() {
        return SoundEvents.f_11886_;
    }

    @Override
    public double getZoom() {
        return 3d;
    }
}
