/*
 * Draws Me163Entity through Immersive Aircraft's aircraft renderer, which asks this class for the
 * model id flycbc:me163 and a model handler. The base renderer supplies all the drawing logic.
 */
package cc.zenbevia.flycbc.client;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.entity.Me163Entity;

import immersive_aircraft.client.render.entity.renderer.AircraftEntityRenderer;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Me163EntityRenderer extends AircraftEntityRenderer<Me163Entity> {
    private static final ResourceLocation ID = Flycbc.locate("me163");
    /**
     * One handler serves every entity this renderer draws, since getModel ignores its argument.
     */
    private final ModelPartRenderHandler<Me163Entity> model = new ModelPartRenderHandler<>();

    public Me163EntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Sets the inherited f_114477_ field to 0.8 after the superclass constructor, so this
        // value overrides whatever that constructor left there.
        f_114477_ = 0.8f;
    }

    @Override
    protected ResourceLocation getModelId() {
        return ID;
    }

    @Override
    protected ModelPartRenderHandler<Me163Entity> getModel(AircraftEntity aircraft) {
        return model;
    }
}
