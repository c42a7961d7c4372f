/*
 * Checks that a data reload sets the armor item's vehicle upgrade durability from the config,
 * while stats of an upgrade already registered for that item stay as they were.
 */
package cc.zenbevia.flycbc.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.zenbevia.flycbc.TestHost;
import cc.zenbevia.flycbc.init.ModItems;

import immersive_aircraft.item.upgrade.VehicleStat;
import immersive_aircraft.item.upgrade.VehicleUpgrade;
import immersive_aircraft.item.upgrade.VehicleUpgradeRegistry;

import java.io.IOException;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class AircraftUpgradeOverridesTest {
    @Test
    void eachDataReloadSetsTheConfiguredDurabilityAndKeepsOtherStats() throws IOException {
        TestHost.load(false);
        Item armor = ModItems.AURASTEEL_ARMOR.get();
        // The launch's data load found no upgrade and made one.
        assertEquals(99.0F, VehicleUpgradeRegistry.INSTANCE.getUpgrade(armor).get(VehicleStat.DURABILITY));

        // Registers an upgrade with durability 10 and acceleration 2.5, so the reload has an
        // existing upgrade to change.
        VehicleUpgrade upgrade = new VehicleUpgrade();
        upgrade.set(VehicleStat.DURABILITY, 10.0F);
        upgrade.set(VehicleStat.ACCELERATION, 2.5F);
        VehicleUpgradeRegistry.INSTANCE.setUpgrade(armor, upgrade);
        // The config value is set before the reload, so the reload can read 150 in place of the 99
        // seen after launch.
        TestHost.setConfig("aurasteelArmorDurability", 150.0);
        StandInLauncher.reloadData();

        assertEquals(150.0F, VehicleUpgradeRegistry.INSTANCE.getUpgrade(armor).get(VehicleStat.DURABILITY));
        // Acceleration is still 2.5 and not the 0 that an unset stat gives, so the reload kept the
        // stats it did not set.
        assertEquals(2.5F, VehicleUpgradeRegistry.INSTANCE.getUpgrade(armor).get(VehicleStat.ACCELERATION));
    }
}
