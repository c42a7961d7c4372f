/*
 * Fires cbcmoreshells dual-cannon projectiles through the overrides of
 * AbstractInventoryAmmoWeapon. isAmmo accepts block items whose block is a
 * DualCannonProjectileBlock. shootAmmo builds a projectile from that block, tunes it and adds it
 * to the level. Unlike the rack weapon, launch speed and spread come from the projectile itself,
 * with the spread narrowed and the mass raised by fixed multipliers. Durability and cooldown come
 * from FlycbcConfig.
 */
package cc.zenbevia.flycbc.entity.weapon;

import cc.zenbevia.flycbc.config.FlycbcConfig;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;

import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;
import org.joml.Vector4f;

public class RapidCannonWeapon extends AbstractInventoryAmmoWeapon {
    private static final int PROJECTILE_LIFETIME = 900;
    /**
     * Mass is set to getMaximumMass times 1.5, so a maximum of 10 becomes 15. Spread is the
     * projectile's own spread times 0.2, so 1.0 becomes 0.2.
     */
    private static final float MASS_MULTIPLIER = 1.5F;
    private static final float SPREAD_MULTIPLIER = 0.2F;

    public RapidCannonWeapon(VehicleEntity entity, ItemStack weaponStack, WeaponMount mount, int slot) {
        super(entity, weaponStack, mount, slot);
    }

    @Override
    protected boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock;
    }

    @Override
    protected boolean shootAmmo(Level level, VehicleEntity vehicle, ItemStack ammo, Vector3f direction, Vector4f position) {
        // Repeats the test in isAmmo to bind projectileBlock. A failed test, or a null projectile,
        // returns false with nothing spawned.
        if (!(ammo.m_41720_() instanceof BlockItem blockItem) || !(blockItem.m_40614_() instanceof DualCannonProjectileBlock<?> projectileBlock)) {
            return false;
        }

        AbstractDualCannonProjectile projectile = projectileBlock.getProjectile(level, ammo);
        if (projectile == null) {
            return false;
        }

        projectile.m_6034_(position.x(), position.y(), position.z());
        LivingEntity pilot = getPilot(vehicle);
        projectile.m_5602_(pilot != null ? pilot : vehicle);
        projectile.setDurabilityModifier(FlycbcConfig.rapidCannonDurabilityModifier());
        projectile.setLifetime(PROJECTILE_LIFETIME);
        projectile.m_6686_(direction.x(), direction.y(), direction.z(), projectile.getInitVel(), projectile.getProjectileSpread() * SPREAD_MULTIPLIER);
        // Mass is assigned after aiming and is taken from the maximum mass, not the current one.
        projectile.setProjectileMass(projectile.getMaximumMass() * MASS_MULTIPLIER);
        level.m_7967_(projectile);
        level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.8f);
        // The ammo stack's count is not changed in this method.
        return true;
    }

    @Override
    protected float getCooldownTicks() {
        return FlycbcConfig.rapidCannonCooldownTicks();
    }

    @Override
    protected String getMissingAmmoTranslationKey() {
        return "flycbc.out_of_rapid_cannon_shells";
    }
}
