/*
 * Fires each of the five weapons from an Me163 placed at (0, 64, 0) in a new level. Each weapon is
 * built from its registered item. The tests check the spawned projectile, the sound, ammo use,
 * cooldown, the missing-ammo message, the owner when there is no pilot, and client-side firing.
 * arm sets the shared fields level, vehicle and pilot, which shot and the tests read afterwards,
 * so every check must come after its own arm call. cbcmoreshells is loaded because three weapons
 * and their ammo classes come from it. The KINDS loops run all five cases inside one test.
 */
package cc.zenbevia.flycbc.entity.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.TestHost;
import cc.zenbevia.flycbc.init.ModItems;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.AbstractCannonTorpedoProjectile;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.TorpedoProjectileBlock;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import immersive_aircraft.WeaponRegistry;
import immersive_aircraft.cobalt.network.NetworkHandler;
import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.misc.WeaponMount;
import immersive_aircraft.entity.weapon.Weapon;
import immersive_aircraft.item.AircraftItem;
import immersive_aircraft.network.c2s.FireMessage;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/** Jobs 7 to 11: each weapon fires from slot 1 of an Me163 at (0, 64, 0), behind a stack in slot 0 that is no ammo. */
class WeaponsTest {
    /**
     * Direction given to fire. Every projectile is expected to fly along +z.
     */
    private static final Vector3f FORWARD = new Vector3f(0, 0, 1);
    /**
     * Cooldowns are the config defaults also checked in ServerConfigTest. The cooldown test
     * overrides the rack's value for its run.
     */
    private static final List<Kind> KINDS = List.of(
            new Kind("artillery", WeaponsTest::shells, 20, "flycbc.out_of_artillery_shells"),
            new Kind("auto_gun_artillery", WeaponsTest::rounds, 5, "flycbc.out_of_autocannon_shells"),
            new Kind("rapid_cannon", WeaponsTest::dualCannonShells, 12, "flycbc.out_of_rapid_cannon_shells"),
            new Kind("rack", WeaponsTest::rackedProjectiles, 4, "flycbc.out_of_rack_projectiles"),
            new Kind("torpedo_tube", WeaponsTest::torpedoes, 40, "flycbc.out_of_torpedoes"));

    /**
     * Overwritten on each arm call, so they always describe the latest vehicle.
     */
    private Level level;
    private AircraftEntity vehicle;
    private Player pilot;

    /**
     * One weapon case: its id, a factory giving fresh ammo, its default cooldown in ticks and the
     * message key sent when ammo is missing.
     */
    private record Kind(String weapon, Supplier<ItemStack> ammo, int cooldown, String missingAmmoKey) {
    }

    @BeforeAll
    static void load() throws IOException {
        TestHost.load(true);
    }

    /**
     * Every test projectile type shares the one id test:projectile. It is built only so that ammo
     * items and blocks have a type to spawn.
     */
    private static <T extends Entity> EntityType<T> type(EntityType.EntityFactory<T> factory) {
        return EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20712_("test:projectile");
    }

    /**
     * A stack of 2 is used so one shot leaves 1, which shot checks.
     */
    private static ItemStack blockStack(Block block) {
        return new ItemStack(new BlockItem(block, new Item.Properties()), 2);
    }

    private static ItemStack shells() {
        return blockStack(new ProjectileBlock<>(type(Projectile::new)));
    }

    private static ItemStack rounds() {
        ItemStack rounds = new ItemStack(new AutocannonAmmoItem(new Item.Properties(), type(AbstractAutocannonProjectile::new)), 2);
        // The Tracer tag is set so the spawned round must carry tracer true.
        rounds.tag.put("Tracer", true);
        return rounds;
    }

    private static ItemStack dualCannonShells() {
        // The 15.0 mass asserted later is 1.5 times the last argument here, 10.
        return blockStack(new DualCannonProjectileBlock<>(type((type, level) -> new AbstractDualCannonProjectile(type, level, 5, 0, 10))));
    }

    private static ItemStack rackedProjectiles() {
        return blockStack(new RackedProjectileBlock<>(type(AbstractRackedProjectile::new)));
    }

    private static ItemStack torpedoes() {
        // The 1.5 passed here is the launch speed expected later. The Tracer tag holds an
        // ItemStack, and the torpedo must keep that same instance.
        ItemStack torpedoes = blockStack(new TorpedoProjectileBlock<>(type((type, level) -> new AbstractCannonTorpedoProjectile(type, level, 1.5F))));
        torpedoes.tag.put("Tracer", new ItemStack(new Item(new Item.Properties()), 1));
        return torpedoes;
    }

    /** A new vehicle with a pilot, the ammo in slot 1 and its copy in slot 2, and the weapon built from its item. */
    private Weapon arm(Level level, String weapon, ItemStack ammo) {
        this.level = level;
        vehicle = (AircraftEntity) ((AircraftItem) ModItems.ME163.get()).place(level, 0, 64, 0);
        pilot = new Player(level);
        pilot.startRiding(vehicle);
        // Slot 0 holds a plain item that is not ammo, so the weapon must look past it. Slot 2's
        // copy must still hold 2 after a shot, so only slot 1 is drawn from.
        vehicle.getInventory().m_6836_(0, new ItemStack(new Item(new Item.Properties()), 1));
        vehicle.getInventory().m_6836_(1, ammo);
        vehicle.getInventory().m_6836_(2, ammo.m_255036_(2));
        Item weaponItem = ForgeRegistries.ITEMS.getValue(Flycbc.locate(weapon));
        return WeaponRegistry.create(vehicle, new ItemStack(weaponItem, 1), new WeaponMount(new Matrix4f()), 0);
    }

    /**
     * Arms on a fresh server level and fires once at once, before any cooldown has started.
     */
    private Weapon fire(String weapon, ItemStack ammo) {
        Weapon fired = arm(new ServerLevel(), weapon, ammo);
        fired.fire(FORWARD);
        return fired;
    }

    /** The one projectile: at the muzzle, 0.3 up and the barrel length ahead, flying forward at the speed, owned by the pilot. */
    @SuppressWarnings("unchecked")
    private <T extends Projectile> T shot(ItemStack ammo, double barrel, double speed, SoundEvent sound, float volume, float pitch) {
        // The vehicle is entity 0 and the projectile entity 1. The pilot was never added to the
        // level.
        assertEquals(2, level.entities.size());
        T projectile = (T) level.entities.get(1);
        // The vehicle stands at (0, 64, 0), so y 64.3 is the 0.3 offset and z equals the barrel
        // length. The velocity must point straight along +z.
        assertEquals(64.3, projectile.m_20186_(), 1e-5);
        assertEquals(barrel, projectile.m_20189_(), 1e-5);
        assertEquals(speed, projectile.m_20184_().z, 0.01);
        assertEquals(0, projectile.m_20184_().x, 0.01);
        assertSame(pilot, projectile.m_19749_());
        assertEquals(1, ammo.m_41613_());
        assertEquals(2, vehicle.getInventory().m_8020_(2).m_41613_());
        Level.Sound played = level.sounds.get(0);
        // Compares only the first sound played, with its event, volume and pitch together.
        assertEquals(List.of(sound, volume, pitch), List.of(played.event(), played.volume(), played.pitch()));
        return projectile;
    }

    @Test
    void artilleryFiresAShellAt16() {
        ItemStack ammo = shells();
        fire("artillery", ammo);
        // Artillery: barrel 1.25, speed 16, SoundEvents.f_11913_ at volume 2.0 and pitch 0.8.
        shot(ammo, 1.25, 16, SoundEvents.f_11913_, 2.0F, 0.8F);
    }

    @Test
    void autoGunArtilleryFiresARoundWithCharge4Lifetime200AndItsTracer() {
        ItemStack ammo = rounds();
        fire("auto_gun_artillery", ammo);
        // Autocannon: barrel 1.2, speed 6. The round gets charge 4, lifetime 200 and tracer from
        // the stack's tag.
        AbstractAutocannonProjectile round = shot(ammo, 1.2, 6, CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), 1.8F, 1.6F);
        assertEquals(List.of(4.0F, 200, true), List.of(round.chargePower, round.lifetime, round.tracer));
    }

    @Test
    void rapidCannonFiresWithTheConfiguredDurabilityAndOneAndAHalfTimesTheMaximumMass() {
        ItemStack ammo = dualCannonShells();
        fire("rapid_cannon", ammo);
        AbstractDualCannonProjectile shell = shot(ammo, 1.2, 5, SoundEvents.f_11913_, 2.0F, 0.8F);
        // The durability of 1.3 is the config default, next to lifetime 900 and mass 15.
        assertEquals(List.of(1.3F, 900, 15.0F), List.of(shell.durabilityModifier, shell.lifetime, shell.mass));
    }

    @Test
    void rackLaunchesAt2WithLifetime900() {
        ItemStack ammo = rackedProjectiles();
        fire("rack", ammo);
        // The launch sound is looked up by its id in the cbcmoreshells namespace.
        SoundEvent launch = SoundEvent.m_262824_(new ResourceLocation("cbcmoreshells", "rocket_launch"));
        assertEquals(900, this.<AbstractRackedProjectile>shot(ammo, 1.2, 2, launch, 3.0F, 1.0F).lifetime);
    }

    @Test
    void torpedoTubeLaunchesAtTheTorpedosSpeedWithItsTracerAndParticles() {
        ItemStack ammo = torpedoes();
        fire("torpedo_tube", ammo);
        // The torpedo flies at the 1.5 given to its constructor. Besides the shot, one particle
        // burst of type f_123777_ with count 5 appears at the muzzle, z 1.2.
        AbstractCannonTorpedoProjectile torpedo = shot(ammo, 1.2, 1.5, CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), 2.0F, 0.7F);
        assertEquals(1.0F, torpedo.chargePower);
        assertSame(ammo.tag.get("Tracer"), torpedo.tracer);
        Level.Particle particle = level.particles.get(0);
        assertEquals(List.of(ParticleTypes.f_123777_, 5), List.of(particle.type(), particle.count()));
        assertEquals(1.2, particle.position().z, 1e-5);
    }

    @Test
    void theConfiguredCooldownBlocksUntilThatManyTicksHavePassed() {
        // Setting the rack to 3 shows the weapon reads the config rather than its default of 4.
        // The value is set back to 4 at the end.
        TestHost.setConfig("rackCooldownTicks", 3);
        for (Kind kind : KINDS) {
            int cooldown = kind.weapon().equals("rack") ? 3 : kind.cooldown();
            Weapon weapon = fire(kind.weapon(), kind.ammo().get());
            // For artillery at 20, ticks 1 to 19 each followed by fire leave 2 entities. The 20th
            // tick lets the next fire spawn a third. For the rack the count is 3.
            for (int tick = 1; tick < cooldown; tick++) {
                weapon.tick();
                weapon.fire(FORWARD);
            }
            assertEquals(2, level.entities.size(), kind.weapon());
            weapon.tick();
            weapon.fire(FORWARD);
            assertEquals(3, level.entities.size(), kind.weapon());
        }
        TestHost.setConfig("rackCooldownTicks", 4);
    }

    @Test
    void withoutAmmoThePilotIsToldAndAShotCostsNoCooldown() {
        for (Kind kind : KINDS) {
            // With empty ammo, fire only sends the pilot the kind's message, with no entity and no
            // sound. Refilling slot 1 and firing again spawns at once, so the failed shot started
            // no cooldown.
            Weapon weapon = fire(kind.weapon(), ItemStack.f_41583_);
            assertEquals(List.of(Component.m_237115_(kind.missingAmmoKey())), pilot.messages);
            assertEquals(List.of(vehicle), level.entities);
            assertTrue(level.sounds.isEmpty());
            vehicle.getInventory().m_6836_(1, kind.ammo().get());
            weapon.fire(FORWARD);
            assertEquals(2, level.entities.size(), kind.weapon());
        }
    }

    @Test
    void withoutAPilotTheVehicleOwnsAShotAlongItsForwardDirection() {
        for (Kind kind : KINDS) {
            // Arms, then removes the pilot and fires with a zero vector. The shot must then belong
            // to the vehicle and fly along its own forward +z faster than 1, which holds for every
            // kind, including the torpedo at 1.5.
            Weapon weapon = arm(new ServerLevel(), kind.weapon(), kind.ammo().get());
            pilot.stopRiding();
            weapon.fire(new Vector3f());
            Entity shot = level.entities.get(1);
            assertSame(vehicle, ((Projectile) shot).m_19749_());
            assertTrue(shot.m_20184_().z > 1, kind.weapon());
        }
    }

    @Test
    void clientFireSendsOneFireMessagePerCooldownAndFireDoesNothingOnTheClient() {
        for (Kind kind : KINDS) {
            NetworkHandler.SENT_TO_SERVER.clear();
            ItemStack ammo = kind.ammo().get();
            // On a client level, two clientFire calls send one FireMessage with slot 0, index 3
            // and FORWARD. After ticking the default cooldown, for example 20 for artillery, a
            // third call sends again.
            Weapon weapon = arm(new Level(true), kind.weapon(), ammo);
            weapon.clientFire(3);
            weapon.clientFire(3);
            assertEquals(1, NetworkHandler.SENT_TO_SERVER.size(), kind.weapon());
            FireMessage message = (FireMessage) NetworkHandler.SENT_TO_SERVER.get(0);
            assertEquals(List.of(0, 3, FORWARD), List.of(message.slot(), message.index(), message.direction()));
            for (int tick = 0; tick < kind.cooldown(); tick++) {
                weapon.tick();
            }
            weapon.clientFire(3);
            assertEquals(2, NetworkHandler.SENT_TO_SERVER.size(), kind.weapon());

            // fire on the client spawns nothing and leaves the ammo stack at 2.
            weapon.fire(FORWARD);
            assertEquals(List.of(vehicle), level.entities);
            assertEquals(2, ammo.m_41613_());
        }
    }
}
