// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AirplaneEntity extends AircraftEntity {
    protected AirplaneEntity(EntityType<? extends AircraftEntity> type, Level level, boolean canExplodeOnCrash) {
        super(type, level);
    }
}
