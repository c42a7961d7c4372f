/*
 * Base for vehicle weapons that use one item of ammunition per shot from the vehicle's inventory.
 * clientFire only starts a local cooldown and sends a fire message; fire runs on the server, finds
 * the first slot holding ammo, tells the pilot when there is none, and passes a one-item copy with
 * a normalized direction and muzzle point to the subclass's shootAmmo. Subclasses define what
 * counts as ammo, how it is shot, the cooldown length and the missing-ammo message, and may change
 * muzzle height, barrel length and the pilot lookup.
 */
package cc.zenbevia.flycbc.entity.weapon;

import immersive_aircraft.cobalt.network.NetworkHandler;
import immersive_aircraft.entity.InventoryVehicleEntity;
import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;
import immersive_aircraft.entity.weapon.Weapon;
import immersive_aircraft.network.c2s.FireMessage;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix3f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public abstract class AbstractInventoryAmmoWeapon extends Weapon {
    /**
     * Drops by one per tick and keeps going below zero; firing is blocked only while it is above
     * zero, so a cooldown of 5 set on tick 0 allows the next shot five ticks later.
     */
    private float cooldown;

    protected AbstractInventoryAmmoWeapon(VehicleEntity vehicle, ItemStack launcherStack, WeaponMount mount, int slot) {
        super(vehicle, launcherStack, mount, slot);
    }

    @Override
    public void tick() {
        this.cooldown -= 1.0f;
    }

    @Override
    public void fire(Vector3f globalDirection) {
        if (this.cooldown > 0.0f) {
            return;
        }

        VehicleEntity vehicle = this.getEntity();
        Level level = vehicle.m_9236_();
        // Client-side calls and vehicles without an inventory do nothing.
        if (level.f_46443_ || !(vehicle instanceof InventoryVehicleEntity inventoryVehicle)) {
            return;
        }

        ItemStack ammoStack = this.findAmmo(inventoryVehicle);
        if (ammoStack.m_41619_()) {
            this.notifyMissingAmmo(vehicle);
            return;
        }

        // Ammo is only taken from the inventory once the shot actually succeeded
        ItemStack shotAmmo = ammoStack.m_255036_(1);
        Vector3f shotDirection = normalizedDirection(globalDirection, vehicle);
        Vector4f muzzle = this.getMuzzlePosition(shotDirection);
        if (!this.shootAmmo(level, vehicle, shotAmmo, shotDirection, muzzle)) {
            return;
        }

        // The stack found is the live inventory stack, so shrinking it removes the item; since
        // cooldown is set only on success, a failed shot can be retried on the next call.
        this.cooldown = this.getCooldownTicks();
        ammoStack.m_41774_(1);
        inventoryVehicle.getInventory().m_6596_();
    }

    @Override
    public void clientFire(int playerIdx) {
        if (this.cooldown > 0.0f) {
            return;
        }

        // The client starts its own cooldown so repeated input within it sends no further fire
        // messages.
        this.cooldown = this.getCooldownTicks();
        NetworkHandler.sendToServer(new FireMessage(this.getSlot(), playerIdx, getDirection()));
    }

    protected abstract boolean isAmmo(ItemStack stack);

    protected abstract boolean shootAmmo(Level level, VehicleEntity vehicle, ItemStack ammo, Vector3f direction, Vector4f muzzle);

    protected abstract float getCooldownTicks();

    protected abstract String getMissingAmmoTranslationKey();

    protected float getMuzzleYOffset() {
        return 0.3f;
    }

    protected float getBarrelLength() {
        return 1.2f;
    }

    protected LivingEntity getPilot(VehicleEntity vehicle) {
        return vehicle.m_6688_();
    }

    private ItemStack findAmmo(InventoryVehicleEntity vehicle) {
        for (int slot = 0; slot < vehicle.getInventory().m_6643_(); slot++) {
            ItemStack stack = vehicle.getInventory().m_8020_(slot);
            if (this.isAmmo(stack)) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    private void notifyMissingAmmo(VehicleEntity vehicle) {
        LivingEntity pilot = this.getPilot(vehicle);
        if (pilot instanceof Player player) {
            player.m_5661_(Component.m_237115_(this.getMissingAmmoTranslationKey()), true);
        }
    }

    private Vector4f getMuzzlePosition(Vector3f direction) {
        // Starts at the mount-local point (0, muzzle height, 0), moves it into mount and then
        // vehicle space, and pushes it out along the shot direction; e.g. direction (0, 0, 1) with
        // the default barrel of 1.2 adds 1.2 to z.
        Vector4f muzzle = new Vector4f(0.0f, this.getMuzzleYOffset(), 0.0f, 1.0f);
        muzzle.mul(this.getMount().transform());
        muzzle.mul(this.getEntity().getVehicleTransform());
        muzzle.add(direction.x() * this.getBarrelLength(), direction.y() * this.getBarrelLength(), direction.z() * this.getBarrelLength(), 0.0f);
        return muzzle;
    }

    private Vector3f getDirection() {
        // Mount-local forward (+z) rotated by the mount and vehicle normal transforms; this is the
        // aim sent to the server.
        Vector3f direction = new Vector3f(0.0f, 0.0f, 1.0f);
        direction.mul(new Matrix3f(this.getMount().transform()));
        direction.mul(this.getEntity().getVehicleNormalTransform());
        return direction.normalize();
    }

    private Vector3f normalizedDirection(Vector3f direction, VehicleEntity vehicle) {
        Vector3f result = new Vector3f(direction);
        // A near-zero direction (squared length below 1e-6) falls back to the vehicle's forward
        // direction, so a zero vector is not normalized.
        if (result.lengthSquared() < 1.0e-6f) {
            result = vehicle.getForwardDirection();
        }
        return result.normalize();
    }
}
