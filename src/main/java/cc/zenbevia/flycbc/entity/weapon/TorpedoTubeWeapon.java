/*
 * Launches cbcmoreshells torpedo projectiles through the overrides of AbstractInventoryAmmoWeapon.
 * isAmmo accepts block items whose block is a TorpedoProjectileBlock. shootAmmo turns the given
 * stack into a projectile, aims it at the projectile's own torpedo speed and adds it to the level.
 * It also copies a tracer stored on the ammo, emits muzzle particles on a ServerLevel and plays
 * the autocannon firing sound at a lower pitch. The cooldown comes from FlycbcConfig.
 */
package cc.zenbevia.flycbc.entity.weapon;

import cc.zenbevia.flycbc.config.FlycbcConfig;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.AbstractCannonTorpedoProjectile;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.TorpedoProjectileBlock;

import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;
import org.joml.Vector4f;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;

public class TorpedoTubeWeapon extends AbstractInventoryAmmoWeapon {
    /**
     * Each torpedo gets this charge power and a near-zero aiming inaccuracy. No lifetime is set,
     * unlike the rack and rapid-cannon weapons.
     */
    private static final float CHARGE_POWER = 1.0F;
    private static final float INACCURACY = 0.001F;

    public TorpedoTubeWeapon(VehicleEntity entity, ItemStack weaponStack, WeaponMount mount, int slot) {
        super(entity, weaponStack, mount, slot);
    }

    @Override
    protected boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TorpedoProjectileBlock;
    }

    @Override
    protected boolean shootAmmo(Level level, VehicleEntity vehicle, ItemStack ammo, Vector3f direction, Vector4f position) {
        // Repeats the test in isAmmo to bind torpedoBlock. Failing it, or getting a null
        // projectile, returns false before anything spawns.
        if (!(ammo.m_41720_() instanceof BlockItem blockItem) || !(blockItem.m_40614_() instanceof TorpedoProjectileBlock<?> torpedoBlock)) {
            return false;
        }

        AbstractCannonTorpedoProjectile projectile = torpedoBlock.getProjectile(level, ammo);
        if (projectile == null) {
            return false;
        }

        projectile.m_6034_(position.x(), position.y(), position.z());
        projectile.setChargePower(CHARGE_POWER);
        ItemStack tracer = TorpedoProjectileBlock.getTracerFromItemStack(ammo);
        // The tracer is read from the ammo stack and applied only when that stack is not m_41619_;
        // otherwise the projectile keeps the tracer it was built with.
        if (!tracer.m_41619_()) {
            projectile.setTracer(tracer);
        }
        projectile.m_6686_(direction.x(), direction.y(), direction.z(), projectile.getTorpedoSpeed(), INACCURACY);
        LivingEntity pilot = getPilot(vehicle);
        // The owner falls back to the vehicle when there is no pilot.
        projectile.m_5602_(pilot != null ? pilot : vehicle);
        level.m_7967_(projectile);
        // Particles are emitted only through ServerLevel, so on any other Level type the shot
        // still spawns but without them.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123777_, position.x(), position.y(), position.z(),
                    5, 0.1, 0.1, 0.1, 0.05);
        }
        level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(),
                CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.PLAYERS, 2.0f, 0.7f);
        return true;
    }

    @Override
    protected float getCooldownTicks() {
        return FlycbcConfig.torpedoTubeCooldownTicks();
    }

    @Override
    protected String getMissingAmmoTranslationKey() {
        return "flycbc.out_of_torpedoes";
    }
}
