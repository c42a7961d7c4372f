// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.client.render.entity.renderer.utils;

/** Per-part render hooks of a model; none here. */
public class ModelPartRenderHandler<T> {
}
