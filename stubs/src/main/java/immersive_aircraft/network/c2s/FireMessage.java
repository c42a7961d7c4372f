// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.network.c2s;

import org.joml.Vector3f;

public record FireMessage(int slot, int index, Vector3f direction) {
}
