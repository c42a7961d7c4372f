/*
 * Fires Create Big Cannons shells from a vehicle. clientFire starts a local cooldown and sends a
 * fire message with the mount's aim; fire, on the server, takes one shell block item out of the
 * vehicle inventory, asks that shell's projectile block for a projectile entity, places it at the
 * muzzle moving at 16 along the shot direction, credits the pilot or, without one, the vehicle as
 * owner, spawns it and plays a launch sound. The cooldown length comes from the mod config on both
 * sides.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public class ArtilleryWeapon extends Weapon {
    private static final float COOLDOWN_STEP = 1.0f;
    private static final float SHELL_POWER = 8.0f;
    private static final float SHELL_SPEED = 16.0f;
    private static final float BARREL_LENGTH = 1.25f;

    /**
     * Lowered by one per tick; shots are allowed again once it is zero or below.
     */
    private float cooldown;

    public ArtilleryWeapon(VehicleEntity vehicle, ItemStack launcherStack, WeaponMount mount, int slot) {
        super(vehicle, launcherStack, mount, slot);
    }

    @Override
    public void tick() {
        this.cooldown -= COOLDOWN_STEP;
    }

    @Override
    public void fire(Vector3f globalDirection) {
        if (this.cooldown > 0.0f) {
            return;
        }

        VehicleEntity vehicle = this.getEntity();
        Level level = vehicle.m_9236_();
        if (level.f_46443_ || !(vehicle instanceof InventoryVehicleEntity inventoryVehicle)) {
            return;
        }

        // The shell leaves the inventory here, before the projectile is created.
        ItemStack shellStack = this.consumeShell(inventoryVehicle);
        if (shellStack.m_41619_()) {
            // With no shell, a player pilot gets a translated action-bar message.
            LivingEntity pilot = vehicle.m_6688_();
            if (pilot instanceof Player player) {
                player.m_5661_(Component.m_237115_("flycbc.out_of_artillery_shells"), true);
            }
            return;
        }

        Entity projectile = this.createProjectile(level, shellStack);
        if (projectile == null) {
            return;
        }

        // The cooldown starts only once a projectile exists.
        this.cooldown = FlycbcConfig.artilleryCooldownTicks();
        Vector3f shotDirection = normalizedDirection(globalDirection, vehicle);
        Vector4f muzzle = this.getMuzzlePosition(shotDirection);
        projectile.m_6034_(muzzle.x(), muzzle.y(), muzzle.z());
        // Velocity is the unit direction scaled by 16, e.g. (0, 0, 1) becomes (0, 0, 16).
        projectile.m_20256_(new Vec3(shotDirection.x(), shotDirection.y(), shotDirection.z()).m_82490_(SHELL_SPEED));
        LivingEntity pilot = vehicle.m_6688_();
        if (projectile instanceof Projectile ownedProjectile) {
            ownedProjectile.m_5602_(pilot != null ? pilot : vehicle);
        }
        level.m_7967_(projectile);
        // The sound plays at the vehicle's position, not the muzzle, with volume 2 and pitch 0.8,
        // and with a null player so every nearby player hears it.
        level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.8f);
    }

    @Override
    public void clientFire(int playerIdx) {
        if (this.cooldown > 0.0f) {
            return;
        }

        this.cooldown = FlycbcConfig.artilleryCooldownTicks();
        NetworkHandler.sendToServer(new FireMessage(this.getSlot(), playerIdx, getDirection()));
    }

    private ItemStack consumeShell(InventoryVehicleEntity vehicle) {
        // Scans slots in order and takes one item from the first shell stack, marking the
        // inventory changed; the returned copy holds exactly one item, or EMPTY when no slot has a
        // shell.
        for (int slot = 0; slot < vehicle.getInventory().m_6643_(); slot++) {
            ItemStack stack = vehicle.getInventory().m_8020_(slot);
            if (isBigCannonShell(stack)) {
                ItemStack shell = stack.m_255036_(1);
                stack.m_41774_(1);
                vehicle.getInventory().m_6596_();
                return shell;
            }
        }
        return ItemStack.f_41583_;
    }

    private boolean isBigCannonShell(ItemStack stack) {
        // A shell is any block item whose block is a ProjectileBlock.
        return stack.m_41720_() instanceof BlockItem blockItem
                && blockItem.m_40614_() instanceof ProjectileBlock<?>;
    }

    private Entity createProjectile(Level level, ItemStack shellStack) {
        // Repeats the shell check so a non-shell stack yields null instead of a projectile.
        if (!(shellStack.m_41720_() instanceof BlockItem blockItem)
                || !(blockItem.m_40614_() instanceof ProjectileBlock<?> projectileBlock)) {
            return null;
        }

        return projectileBlock.getProjectile(level, shellStack);
    }

    private Vector4f getMuzzlePosition(Vector3f direction) {
        // Same muzzle math as the inventory-ammo base, with a fixed height of 0.3 and a barrel
        // length of 1.25.
        Vector4f muzzle = new Vector4f(0.0f, 0.3f, 0.0f, 1.0f);
        muzzle.mul(this.getMount().transform());
        muzzle.mul(this.getEntity().getVehicleTransform());
        muzzle.add(direction.x() * BARREL_LENGTH, direction.y() * BARREL_LENGTH, direction.z() * BARREL_LENGTH, 0.0f);
        return muzzle;
    }

    private Vector3f getDirection() {
        // Mount-local forward rotated into world space and normalized; this is the aim the client
        // sends.
        Vector3f direction = new Vector3f(0.0f, 0.0f, 1.0f);
        direction.mul(new Matrix3f(this.getMount().transform()));
        direction.mul(this.getEntity().getVehicleNormalTransform());
        return direction.normalize();
    }

    private Vector3f normalizedDirection(Vector3f direction, VehicleEntity vehicle) {
        Vector3f result = new Vector3f(direction);
        // Near-zero input directions fall back to the vehicle's forward direction before
        // normalizing.
        if (result.lengthSquared() < 1.0e-6f) {
            result = vehicle.getForwardDirection();
        }
        return result.normalize();
    }
}
