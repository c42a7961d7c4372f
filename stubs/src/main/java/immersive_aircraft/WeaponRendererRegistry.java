// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft;

import immersive_aircraft.client.render.entity.weaponRenderer.SimpleWeaponRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class WeaponRendererRegistry {
    /** By weapon id. */
    public static final Map<ResourceLocation, SimpleWeaponRenderer> RENDERERS = new LinkedHashMap<>();

    private WeaponRendererRegistry() {
    }

    public static void register(ResourceLocation id, SimpleWeaponRenderer renderer) {
        RENDERERS.put(id, renderer);
    }
}
