/*
 * Fires Create Big Cannons autocannon rounds from a vehicle weapon mount, taking the ammunition
 * from the vehicle's own inventory. tick counts the cooldown field down, and both fire and
 * clientFire refuse to act while it is positive. clientFire arms the cooldown and sends a
 * FireMessage that carries the mount direction from getDirection. When f_46443_ is false, fire
 * finds a round, builds a projectile, places it at getMuzzlePosition and aims it along a
 * normalized direction. It then adds the projectile to the level, takes one item from the ammo
 * stack and plays the firing sound.
 */
package cc.zenbevia.flycbc.entity.weapon;

import cc.zenbevia.flycbc.config.FlycbcConfig;

import immersive_aircraft.cobalt.network.NetworkHandler;
import immersive_aircraft.entity.InventoryVehicleEntity;
import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;
import immersive_aircraft.entity.weapon.Weapon;
import immersive_aircraft.network.c2s.FireMessage;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix3f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

public class AutoGunArtilleryWeapon extends Weapon {
    /**
     * Speed and inaccuracy go to m_6686_, and lifetime and charge power are set on each
     * projectile. BARREL_LENGTH is how far the muzzle sits ahead along the shot direction.
     */
    private static final float PROJECTILE_SPEED = 6.0F;
    private static final float INACCURACY = 0.005F;
    private static final int PROJECTILE_LIFETIME = 200;
    private static final float CHARGE_POWER = 4.0F;
    private static final float BARREL_LENGTH = 1.2F;

    /**
     * Ticks left until the next shot. tick lowers it by one on every call with no floor, so while
     * the gun is idle it keeps falling below zero, and any value of zero or less allows firing.
     */
    private float cooldown;

    public AutoGunArtilleryWeapon(VehicleEntity entity, ItemStack weaponStack, WeaponMount mount, int slot) {
        super(entity, weaponStack, mount, slot);
    }

    @Override
    public void tick() {
        cooldown -= 1;
    }

    @Override
    public void fire(Vector3f direction) {
        if (cooldown > 0) {
            return;
        }

        VehicleEntity vehicle = getEntity();
        Level level = vehicle.m_9236_();
        // Everything below needs an inventory vehicle and runs only when f_46443_ is false; in any
        // other case fire does nothing.
        if (!level.f_46443_ && vehicle instanceof InventoryVehicleEntity inventoryVehicle) {
            ItemStack rawAmmo = findAmmo(inventoryVehicle);
            // findAmmo returns ItemStack.f_41583_ when no slot holds autocannon ammo. That case,
            // like a non-autocannon item, warns a player pilot and returns before the cooldown is
            // set, so the next call tries again at once.
            if (rawAmmo.m_41619_() || !(rawAmmo.m_41720_() instanceof AutocannonAmmoItem round)) {
                LivingEntity pilot = vehicle.m_6688_();
                if (pilot instanceof Player player) {
                    player.m_5661_(Component.m_237115_("flycbc.out_of_autocannon_shells"), true);
                }
                return;
            }

            // The projectile and its tracer flag are built from this stack, derived from rawAmmo
            // with argument 1. rawAmmo itself is reduced only after the projectile has been added
            // to the level.
            ItemStack shotAmmo = rawAmmo.m_255036_(1);
            AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(shotAmmo, level);
            // A null projectile ends the shot with no cooldown armed and no ammo taken.
            if (projectile == null) {
                return;
            }

            cooldown = FlycbcConfig.autoGunArtilleryCooldownTicks();
            Vector3f shotDirection = normalizedDirection(direction, vehicle);
            Vector4f pos = getMuzzlePosition(shotDirection);
            projectile.m_6034_(pos.x(), pos.y(), pos.z());
            projectile.setChargePower(CHARGE_POWER);
            projectile.setLifetime(PROJECTILE_LIFETIME);
            projectile.setTracer(round.isTracer(shotAmmo));
            projectile.m_6686_(shotDirection.x(), shotDirection.y(), shotDirection.z(), PROJECTILE_SPEED, INACCURACY);

            LivingEntity pilot = vehicle.m_6688_();
            // The owner is the pilot, or the vehicle itself when m_6688_ returns null.
            projectile.m_5602_(pilot != null ? pilot : vehicle);
            level.m_7967_(projectile);

            rawAmmo.m_41774_(1);
            inventoryVehicle.getInventory().m_6596_();
            level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(),
                    CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.PLAYERS, 1.8f, 1.6f);
        }
    }

    @Override
    public void clientFire(int playerIdx) {
        if (cooldown > 0) {
            return;
        }
        // The cooldown on this instance is armed before sending, so repeated calls during the
        // cooldown send nothing.
        cooldown = FlycbcConfig.autoGunArtilleryCooldownTicks();
        NetworkHandler.sendToServer(new FireMessage(getSlot(), playerIdx, getDirection()));
    }

    private ItemStack findAmmo(InventoryVehicleEntity vehicle) {
        // Scans slots from index 0 and returns the first stack whose item is an
        // AutocannonAmmoItem.
        for (int i = 0; i < vehicle.getInventory().m_6643_(); i++) {
            ItemStack stack = vehicle.getInventory().m_8020_(i);
            if (stack.m_41720_() instanceof AutocannonAmmoItem) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    private Vector4f getMuzzlePosition(Vector3f direction) {
        // The local point sits 0.3 above the mount origin with w = 1, so the translations in the
        // mount and vehicle transforms move it. The barrel offset is then added with w = 0. For
        // direction (0, 0, 1) the muzzle ends 1.2 along z from the transformed point.
        Vector4f pos = new Vector4f(0.0F, 0.3F, 0.0F, 1.0F);
        pos.mul(getMount().transform());
        pos.mul(getEntity().getVehicleTransform());
        pos.add(direction.x() * BARREL_LENGTH, direction.y() * BARREL_LENGTH, direction.z() * BARREL_LENGTH, 0.0F);
        return pos;
    }

    private Vector3f getDirection() {
        // Local +Z is turned only by the rotation part of the mount transform, because the
        // Matrix3f drops translation. It is then turned by the vehicle normal transform and
        // normalized for the FireMessage.
        Vector3f direction = new Vector3f(0.0F, 0.0F, 1.0F);
        direction.mul(new Matrix3f(getMount().transform()));
        direction.mul(getEntity().getVehicleNormalTransform());
        return direction.normalize();
    }

    private Vector3f normalizedDirection(Vector3f direction, VehicleEntity vehicle) {
        // Copies the input so the caller's vector is left unchanged. A squared length below
        // 0.000001, which is a length under 0.001, falls back to the vehicle's forward direction
        // before normalizing.
        Vector3f normalized = new Vector3f(direction);
        if (normalized.lengthSquared() < 0.000001F) {
            normalized = vehicle.getForwardDirection();
        }
        return normalized.normalize();
    }

}
