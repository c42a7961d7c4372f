// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity;

import immersive_aircraft.entity.misc.TrailDescriptor;
import immersive_aircraft.util.InterpolatedFloat;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public abstract class AircraftEntity extends InventoryVehicleEntity {
    public static final ParticleOptions SMOKE = new ParticleOptions();
    private static final SoundEvent ENGINE_START = SoundEvent.m_262824_(new ResourceLocation("immersive_aircraft", "engine_start"));

    /** The pilot's sideways input. */
    public final InterpolatedFloat pressingInterpolatedX = new InterpolatedFloat();

    protected AircraftEntity(EntityType<? extends AircraftEntity> type, Level level) {
        super(type, level);
    }

    public abstract float getBaseTrailWidth(Matrix4f transform, int index, TrailDescriptor descriptor);

    protected SoundEvent getEngineStartSound() {
        return ENGINE_START;
    }

    protected abstract SoundEvent getEngineSound();

    public abstract double getZoom();

    /** A puff of smoke at a point in vehicle space, carried into the world by the vehicle's transform. */
    protected void emitSmokeParticle(float x, float y, float z, float nx, float ny, float nz) {
        Vector4f point = new Vector4f(x, y, z, 1.0F).mul(getVehicleTransform());
        m_9236_().addParticle(SMOKE, new Vec3(point.x, point.y, point.z));
    }
}
