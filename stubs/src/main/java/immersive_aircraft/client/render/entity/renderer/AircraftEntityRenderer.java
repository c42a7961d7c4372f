// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.client.render.entity.renderer;

import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Draws the model of getModelId; nothing is drawn here. */
public abstract class AircraftEntityRenderer<T extends AircraftEntity> extends EntityRenderer<T> {
    protected AircraftEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected abstract ResourceLocation getModelId();

    protected abstract ModelPartRenderHandler<T> getModel(AircraftEntity aircraft);
}
