// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class InventoryVehicleEntity extends VehicleEntity {
    private final SimpleContainer inventory = new SimpleContainer(9);

    protected InventoryVehicleEntity(EntityType<? extends InventoryVehicleEntity> type, Level level) {
        super(type, level);
    }

    public SimpleContainer getInventory() {
        return inventory;
    }
}
