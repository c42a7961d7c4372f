// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    /** tickCount */
    public int f_19797_;
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** tick */
    public void m_8119_() {
        f_19797_++;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    /** move: axis by axis, y first, the box stops short of the level's solid blocks. */
    public void m_6478_(MoverType type, Vec3 movement) {
        // Ignores the mover type, never steps up and never changes the delta movement, unlike
        // Minecraft, which also handles pistons, step height and blocked velocity.
        AABB box = m_20191_();
        List<AABB> blocks = level.blockBoxes(box.m_82369_(movement));
        double[] distance = {movement.x, movement.y, movement.z};
        for (int axis : new int[] {1, 0, 2}) {
            for (AABB block : blocks) {
                distance[axis] = box.collide(block, axis, distance[axis]);
            }
            box = box.move(axis == 0 ? distance[0] : 0, axis == 1 ? distance[1] : 0, axis == 2 ? distance[2] : 0);
        }
        m_6034_(position.x + distance[0], position.y + distance[1], position.z + distance[2]);
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** addPassenger */
    protected void m_20351_(Entity passenger) {
        passengers.add(passenger);
    }

    public void startRiding(Entity vehicle) {
        // Unlike Minecraft, this does not first dismount from a current vehicle.
        this.vehicle = vehicle;
        vehicle.m_20351_(this);
    }

    public void stopRiding() {
        // Throws when the entity is not riding, as vehicle is null; Minecraft then does nothing.
        vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removed;
    }

    /** getBoundingBox: the type's width around the position, its height above it. */
    public AABB m_20191_() {
        double half = type.width() / 2.0;
        return new AABB(position.x - half, position.y, position.z - half,
                position.x + half, position.y + type.height(), position.z + half);
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /** getControllingPassenger: the first passenger, when it is living. */
    public LivingEntity m_6688_() {
        return !passengers.isEmpty() && passengers.get(0) instanceof LivingEntity pilot ? pilot : null;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !removed;
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** isPassengerOfSameVehicle: both ride under the same root vehicle. */
    public boolean m_20365_(Entity entity) {
        return rootVehicle() == entity.rootVehicle();
    }

    private Entity rootVehicle() {
        return vehicle == null ? this : vehicle.rootVehicle();
    }

    /** hasPassenger */
    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    /** getVehicle */
    public Entity m_20202_() {
        return vehicle;
    }

    /** discard */
    public void m_146870_() {
        // Only sets the flag; Minecraft also takes the entity out of its level.
        removed = true;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.x;
    }

    public double m_20186_() {
        return position.y;
    }

    public double m_20189_() {
        return position.z;
    }
}
