// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** The stand-in's vehicles do not turn: vehicle space is world space moved to the position. */
public abstract class VehicleEntity extends Entity {
    protected VehicleEntity(EntityType<? extends VehicleEntity> type, Level level) {
        super(type, level);
    }

    /** Each tick the vehicle moves by its velocity. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_6478_(MoverType.SELF, m_20184_());
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public Matrix4f getVehicleTransform() {
        return new Matrix4f().translation((float) m_20185_(), (float) m_20186_(), (float) m_20189_());
    }

    public Matrix3f getVehicleNormalTransform() {
        return new Matrix3f();
    }

    public Vector3f getForwardDirection() {
        return new Vector3f(0.0F, 0.0F, 1.0F).mul(getVehicleNormalTransform());
    }

    public abstract Item asItem();
}
