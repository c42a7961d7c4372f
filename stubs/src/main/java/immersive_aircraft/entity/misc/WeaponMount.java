// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.entity.misc;

import org.joml.Matrix4f;

/** Where a weapon sits, in vehicle space. */
public record WeaponMount(Matrix4f transform) {
    public enum Type {
        FRONT, ROTATING, DROP
    }
}
