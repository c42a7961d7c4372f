// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.item;

import immersive_aircraft.entity.VehicleEntity;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class AircraftItem extends Item {
    private final AircraftConstructor constructor;

    public AircraftItem(Properties properties, AircraftConstructor constructor) {
        super(properties);
        this.constructor = constructor;
    }

    /** Using the item on a spot: builds its vehicle and adds it to the level there. */
    public VehicleEntity place(Level level, double x, double y, double z) {
        VehicleEntity vehicle = constructor.create(level);
        vehicle.m_6034_(x, y, z);
        level.m_7967_(vehicle);
        return vehicle;
    }

    @FunctionalInterface
    public interface AircraftConstructor {
        VehicleEntity create(Level level);
    }
}
