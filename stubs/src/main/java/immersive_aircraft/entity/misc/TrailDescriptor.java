// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity.misc;

public record TrailDescriptor(float x, float y, float z) {
}
