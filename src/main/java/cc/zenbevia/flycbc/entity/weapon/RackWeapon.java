/*
 * Launches cbcmoreshells racked projectiles from a vehicle weapon mount through the overrides of
 * AbstractInventoryAmmoWeapon. isAmmo accepts block items whose block is a RackedProjectileBlock.
 * shootAmmo repeats that test to get the block, asks it for a projectile, places it at the given
 * position, aims it along the given direction and adds it to the level. The cooldown comes from
 * FlycbcConfig, and the missing-ammo message uses its own translation key.
 */
package cc.zenbevia.flycbc.entity.weapon;

import cc.zenbevia.flycbc.config.FlycbcConfig;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;
import org.joml.Vector4f;

public class RackWeapon extends AbstractInventoryAmmoWeapon {
    /**
     * Lifetime, speed and spread are given to every launched projectile. The speed is fixed here
     * rather than read from the projectile.
     */
    private static final int PROJECTILE_LIFETIME = 900;
    private static final float LAUNCH_VELOCITY = 2.0F;
    private static final float LAUNCH_INACCURACY = 0.05F;

    public RackWeapon(VehicleEntity entity, ItemStack weaponStack, WeaponMount mount, int slot) {
        super(entity, weaponStack, mount, slot);
    }

    @Override
    protected boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof RackedProjectileBlock;
    }

    @Override
    protected boolean shootAmmo(Level level, VehicleEntity vehicle, ItemStack ammo, Vector3f direction, Vector4f position) {
        // The type test is repeated to bind rackBlock. A stack that fails it returns false and
        // nothing is spawned.
        if (!(ammo.m_41720_() instanceof BlockItem blockItem) || !(blockItem.m_40614_() instanceof RackedProjectileBlock<?> rackBlock)) {
            return false;
        }

        AbstractRackedProjectile projectile = rackBlock.getProjectile(level, ammo);
        // A null projectile also returns false, before anything is placed or any sound plays.
        if (projectile == null) {
            return false;
        }

        projectile.m_6034_(position.x(), position.y(), position.z());
        LivingEntity pilot = getPilot(vehicle);
        // The owner falls back to the vehicle when getPilot returns null.
        projectile.m_5602_(pilot != null ? pilot : vehicle);
        projectile.setLifetime(PROJECTILE_LIFETIME);
        projectile.m_6686_(direction.x(), direction.y(), direction.z(), LAUNCH_VELOCITY, LAUNCH_INACCURACY);
        // This method changes no item count.
        level.m_7967_(projectile);
        level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(),
                SoundEvent.m_262824_(new ResourceLocation("cbcmoreshells", "rocket_launch")), SoundSource.PLAYERS, 3.0f, 1.0f);
        return true;
    }

    @Override
    protected float getCooldownTicks() {
        return FlycbcConfig.rackCooldownTicks();
    }

    @Override
    protected String getMissingAmmoTranslationKey() {
        return "flycbc.out_of_rack_projectiles";
    }
}
