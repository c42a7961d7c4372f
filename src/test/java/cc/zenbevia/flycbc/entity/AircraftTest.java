/*
 * Places each of the three vehicles from its item into a new ServerLevel and checks the entity
 * type, the item link, one step of movement, the trail width, the zoom and the engine sounds. It
 * then checks the smoke puffs of the micro rocket and the Mxy7. Each placement gets a fresh level,
 * so level.entities and level.particles hold only that vehicle's output. place is also used by
 * Mxy7WarheadTest.
 */
package cc.zenbevia.flycbc.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.flycbc.TestHost;
import cc.zenbevia.flycbc.init.ModItems;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.misc.TrailDescriptor;
import immersive_aircraft.item.AircraftItem;

import java.io.IOException;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AircraftTest {
    @BeforeAll
    static void load() throws IOException {
        TestHost.load(false);
    }

    /**
     * Places at the block centre (0.5, 64, 0.5). The casts fail if the item is not an AircraftItem
     * or the placed entity is not an AircraftEntity.
     */
    static AircraftEntity place(RegistryObject<Item> item, Level level) {
        return (AircraftEntity) ((AircraftItem) item.get()).place(level, 0.5, 64, 0.5);
    }

    @Test
    void eachItemPlacesItsVehicleThatFlies() {
        List<RegistryObject<Item>> items = List.of(ModItems.MXY7, ModItems.MICRO_ROCKET, ModItems.ME163);
        List<Class<?>> types = List.of(Mxy7Entity.class, MicroRocketEntity.class, Me163Entity.class);
        // Zoom per vehicle, in the same order as items and types: 8 for the Mxy7 and micro rocket,
        // 3 for the Me163.
        List<Double> zooms = List.of(8d, 8d, 3d);
        for (int i = 0; i < items.size(); i++) {
            Level level = new ServerLevel();
            AircraftEntity aircraft = place(items.get(i), level);
            assertInstanceOf(types.get(i), aircraft);
            assertSame(items.get(i).get(), aircraft.asItem());
            assertEquals(List.of(aircraft), level.entities);

            // Velocity (0, 0, 4) and one m_8119_ move z, as read by m_20189_, from 0.5 to 4.5.
            aircraft.m_20256_(new Vec3(0, 0, 4));
            aircraft.m_8119_();
            assertEquals(4.5, aircraft.m_20189_(), 1e-9);
            // Setting pressingInterpolatedX to 1 supplies the factor 1 in the trail width worked
            // out below.
            aircraft.pressingInterpolatedX.update(1);
            // sqrt(4) * (0.5 - 1 * 2 * 0.025) - 0.25
            assertEquals(0.65F, aircraft.getBaseTrailWidth(new Matrix4f(), 0, new TrailDescriptor(2, 0, 0)), 1e-6);
            assertEquals(zooms.get(i), aircraft.getZoom());
        }
        Me163Entity me163 = (Me163Entity) place(ModItems.ME163, new ServerLevel());
        // All four engine sounds checked here are the same SoundEvents.f_11886_.
        assertSame(SoundEvents.f_11886_, me163.getEngineStartSound());
        assertSame(SoundEvents.f_11886_, me163.getEngineSound());
        assertSame(SoundEvents.f_11886_, ((MicroRocketEntity) place(ModItems.MICRO_ROCKET, new ServerLevel())).getEngineSound());
        assertSame(SoundEvents.f_11886_, ((Mxy7Entity) place(ModItems.MXY7, new ServerLevel())).getEngineSound());
    }

    @Test
    void microRocketAndMxy7PuffSmokeOnAlternatingSides() {
        for (RegistryObject<Item> item : List.of(ModItems.MICRO_ROCKET, ModItems.MXY7)) {
            Level level = new ServerLevel();
            AircraftEntity aircraft = place(item, level);
            // Two m_8119_ calls give two smoke particles, 0.25 to either side of the vehicle's x
            // of 0.5. The first is at 0.75 and the second at 0.25, with the second at z 2.05.
            aircraft.m_8119_();
            aircraft.m_8119_();
            assertEquals(2, level.particles.size());
            assertTrue(level.particles.stream().allMatch(particle -> particle.type() == AircraftEntity.SMOKE));
            assertEquals(0.75, level.particles.get(0).position().x, 1e-6);
            assertEquals(0.25, level.particles.get(1).position().x, 1e-6);
            assertEquals(2.05, level.particles.get(1).position().z, 1e-6);
        }
    }
}
