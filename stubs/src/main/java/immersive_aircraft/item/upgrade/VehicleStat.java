// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.item.upgrade;

public enum VehicleStat {
    DURABILITY, ACCELERATION, FRICTION
}
