/*
 * Draws MicroRocketEntity through Immersive Aircraft's aircraft renderer, which asks this class
 * for the model id flycbc:microrocket and a model handler. The base renderer supplies all the
 * drawing logic.
 */
package cc.zenbevia.flycbc.client;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.entity.MicroRocketEntity;

import immersive_aircraft.client.render.entity.renderer.AircraftEntityRenderer;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MicroRocketEntityRenderer extends AircraftEntityRenderer<MicroRocketEntity> {
    private static final ResourceLocation ID = Flycbc.locate("microrocket");
    /**
     * A single handler is created per renderer and reused for every entity, since getModel ignores
     * the aircraft passed in.
     */
    private final ModelPartRenderHandler<MicroRocketEntity> model = new ModelPartRenderHandler<>();

    public MicroRocketEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Assigned after super(context) so the inherited f_114477_ ends up as 0.8 for this
        // renderer.
        this.f_114477_ = 0.8F;
    }

    @Override
    protected ResourceLocation getModelId() {
        return ID;
    }

    @Override
    protected ModelPartRenderHandler<MicroRocketEntity> getModel(AircraftEntity aircraft) {
        return this.model;
    }
}
