// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.item.upgrade;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class VehicleUpgradeRegistry {
    public static final VehicleUpgradeRegistry INSTANCE = new VehicleUpgradeRegistry();
    private final Map<Item, VehicleUpgrade> upgrades = new HashMap<>();

    public VehicleUpgrade getUpgrade(Item item) {
        return upgrades.get(item);
    }

    public void setUpgrade(Item item, VehicleUpgrade upgrade) {
        upgrades.put(item, upgrade);
    }
}
