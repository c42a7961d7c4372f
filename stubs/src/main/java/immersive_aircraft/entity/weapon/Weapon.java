// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity.weapon;

import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;

import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public abstract class Weapon {
    private final VehicleEntity entity;
    private final WeaponMount mount;
    private final int slot;

    public Weapon(VehicleEntity entity, ItemStack stack, WeaponMount mount, int slot) {
        this.entity = entity;
        this.mount = mount;
        this.slot = slot;
    }

    public abstract void tick();

    /** On the server, when a FireMessage for this weapon arrives. */
    public abstract void fire(Vector3f direction);

    /** On the client, while the pilot holds fire. */
    public abstract void clientFire(int index);

    public VehicleEntity getEntity() {
        return entity;
    }

    public WeaponMount getMount() {
        return mount;
    }

    public int getSlot() {
        return slot;
    }
}
