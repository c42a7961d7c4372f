// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.client.render.entity.weaponRenderer;

import net.minecraft.resources.ResourceLocation;

/** Draws the weapon model of this id; nothing is drawn here. */
public record SimpleWeaponRenderer(ResourceLocation modelId) {
}
