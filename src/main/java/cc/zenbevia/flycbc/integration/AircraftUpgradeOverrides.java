/*
 * Subscribes on the Forge bus to reload-listener registration and adds a listener that, on each
 * resource reload, sets the aurasteel armor item's vehicle upgrade durability to the value from
 * FlycbcConfig. Lowest priority makes this handler add its listener after handlers of higher
 * priority.
 */
package cc.zenbevia.flycbc.integration;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.config.FlycbcConfig;
import cc.zenbevia.flycbc.init.ModItems;

import immersive_aircraft.item.upgrade.VehicleStat;
import immersive_aircraft.item.upgrade.VehicleUpgrade;
import immersive_aircraft.item.upgrade.VehicleUpgradeRegistry;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Flycbc.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AircraftUpgradeOverrides {
    private AircraftUpgradeOverrides() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void addReloadListener(AddReloadListenerEvent event) {
        event.addListener(new ResourceManagerReloadListener() {
            @Override
            public void m_6213_(ResourceManager resourceManager) {
                applyAurasteelArmorOverride();
            }
        });
    }

    private static void applyAurasteelArmorOverride() {
        VehicleUpgrade upgrade = VehicleUpgradeRegistry.INSTANCE.getUpgrade(ModItems.AURASTEEL_ARMOR.get());
        // With no upgrade registered for the item, a fresh one is created so the durability still
        // applies. An existing upgrade keeps its other stats and only has durability overwritten.
        if (upgrade == null) {
            upgrade = new VehicleUpgrade();
        }
        upgrade.set(VehicleStat.DURABILITY, FlycbcConfig.aurasteelArmorDurability());
        VehicleUpgradeRegistry.INSTANCE.setUpgrade(ModItems.AURASTEEL_ARMOR.get(), upgrade);
    }
}
