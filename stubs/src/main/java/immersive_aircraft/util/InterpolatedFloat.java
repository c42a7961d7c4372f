// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.util;

/** A value the client smooths over frames; here it is taken as given. */
public class InterpolatedFloat {
    private float value;

    public void update(float value) {
        this.value = value;
    }

    public float getSmooth() {
        return value;
    }
}
