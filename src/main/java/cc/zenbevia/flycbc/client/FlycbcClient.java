/*
 * Client-only setup on the mod event bus that attaches a renderer to each of the three aircraft
 * entity types. It also attaches a SimpleWeaponRenderer to each weapon id that Flycbc registers.
 * The weapon list mirrors the server-side registration, including the same cbcmoreshells check, so
 * a weapon id added in one place must also be added in the other.
 */
package cc.zenbevia.flycbc.client;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.compat.CompatMods;
import cc.zenbevia.flycbc.init.ModEntities;

import immersive_aircraft.WeaponRendererRegistry;
import immersive_aircraft.client.render.entity.weaponRenderer.SimpleWeaponRenderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Flycbc.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FlycbcClient {
    private FlycbcClient() {
    }

    /**
     * Resolves each registered entity type through get() and pairs it with its renderer
     * constructor, which Forge calls to build the renderer.
     */
    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MXY7.get(), Mxy7EntityRenderer::new);
        event.registerEntityRenderer(ModEntities.MICRO_ROCKET.get(), MicroRocketEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.ME163.get(), Me163EntityRenderer::new);
    }

    @SubscribeEvent
    public static void registerWeaponRenderers(final FMLClientSetupEvent event) {
        registerWeaponRenderer("artillery");
        registerWeaponRenderer("auto_gun_artillery");
        // These three ids only exist in the weapon registry when cbcmoreshells is loaded, so their
        // renderers are skipped under the same condition.
        if (CompatMods.isCbcMoreShellsLoaded()) {
            registerWeaponRenderer("rapid_cannon");
            registerWeaponRenderer("rack");
            registerWeaponRenderer("torpedo_tube");
        }
    }

    /**
     * The registry key and the renderer's model share one id; for example "rack" gives flycbc:rack
     * for both.
     */
    private static void registerWeaponRenderer(String path) {
        ResourceLocation id = Flycbc.locate(path);
        WeaponRendererRegistry.register(id, new SimpleWeaponRenderer(id));
    }
}
