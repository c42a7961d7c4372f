// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.item.upgrade;

import java.util.EnumMap;
import java.util.Map;

public class VehicleUpgrade {
    private final Map<VehicleStat, Float> stats = new EnumMap<>(VehicleStat.class);

    public void set(VehicleStat stat, float value) {
        stats.put(stat, value);
    }

    public float get(VehicleStat stat) {
        return stats.getOrDefault(stat, 0.0F);
    }
}
