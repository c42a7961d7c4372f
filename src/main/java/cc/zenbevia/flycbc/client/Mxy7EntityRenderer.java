/*
 * Draws Mxy7Entity through Immersive Aircraft's aircraft renderer, which asks this class for the
 * model id flycbc:mxy7 and a model handler. The base renderer supplies all the drawing logic.
 */
package cc.zenbevia.flycbc.client;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.entity.Mxy7Entity;

import immersive_aircraft.client.render.entity.renderer.AircraftEntityRenderer;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Mxy7EntityRenderer extends AircraftEntityRenderer<Mxy7Entity> {
    private static final ResourceLocation ID = Flycbc.locate("mxy7");
    /**
     * One handler serves every entity this renderer draws, since getModel ignores its argument.
     */
    private final ModelPartRenderHandler<Mxy7Entity> model = new ModelPartRenderHandler<>();

    public Mxy7EntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Assigned after super(context) so the inherited f_114477_ field ends up as 0.8 for this
        // renderer.
        this.f_114477_ = 0.8F;
    }

    @Override
    protected ResourceLocation getModelId() {
        return ID;
    }

    @Override
    protected ModelPartRenderHandler<Mxy7Entity> getModel(AircraftEntity aircraft) {
        return this.model;
    }
}
