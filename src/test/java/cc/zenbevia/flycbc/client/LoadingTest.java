/*
 * Checks what loading the mod leaves in the registries, the config list and the client renderer
 * tables, with cbcmoreshells absent. LoadingWithCbcMoreShellsTest reruns every test here with it
 * present by overriding cbcMoreShells and extraWeapons. Expected ids are built as ordered lists
 * and compared whole, so registration order is part of what is checked, not only membership.
 */
package cc.zenbevia.flycbc.client;

import static cc.zenbevia.flycbc.Flycbc.locate;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.TestHost;
import cc.zenbevia.flycbc.config.FlycbcConfig;
import cc.zenbevia.flycbc.init.ModEntities;
import cc.zenbevia.flycbc.init.ModItems;

import immersive_aircraft.Items;
import immersive_aircraft.WeaponRegistry;
import immersive_aircraft.WeaponRendererRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/** Jobs 1 and 2 without cbcmoreshells; LoadingWithCbcMoreShellsTest runs them with it. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class LoadingTest {
    /**
     * Hook the subclass overrides. Its value is passed to TestHost.load and must match whether the
     * torpedo tube item exists.
     */
    boolean cbcMoreShells() {
        return false;
    }

    /**
     * Weapon ids that exist only with cbcmoreshells. Both the weapon registry and the item list
     * expect them right after auto_gun_artillery, in this order.
     */
    List<String> extraWeapons() {
        return List.of();
    }

    /**
     * Non-static, which the per-class lifecycle allows, so it can call the overridable
     * cbcMoreShells of the running subclass.
     */
    @BeforeAll
    void load() throws IOException {
        TestHost.load(cbcMoreShells());
    }

    /**
     * The two weapons always present come first, then the extras. Each name goes through
     * Flycbc.locate, so the list holds full ids.
     */
    private List<ResourceLocation> weaponIds() {
        return Stream.concat(Stream.of("artillery", "auto_gun_artillery"), extraWeapons().stream()).map(Flycbc::locate).toList();
    }

    @Test
    void loadingRegistersEntitiesItemsConfigAndWeapons() {
        // The registry must hold exactly these three entity types in this order, so a new entity
        // type changes this list.
        assertEquals(List.of(locate("mxy7"), locate("microrocket"), locate("me163")), List.copyOf(ForgeRegistries.ENTITY_TYPES.getKeys()));
        assertEquals(0.5F, ModEntities.ME163.get().width());
        // Expected order is the three vehicles, then the weapons, then three other items. That
        // gives 8 entries without cbcmoreshells and 11 with it.
        List<String> items = new ArrayList<>(List.of("mxy7", "microrocket", "me163", "artillery", "auto_gun_artillery"));
        items.addAll(extraWeapons());
        items.addAll(List.of("expansion_slot", "aurasteel_armor", "hydrogen_peroxide_mixer"));
        assertEquals(items.stream().map(Flycbc::locate).toList(),
                Items.items.stream().map(item -> ForgeRegistries.ITEMS.getKey(item.get())).toList());
        assertEquals(cbcMoreShells(), ModItems.TORPEDO_TUBE.isPresent());
        assertEquals(weaponIds(), List.copyOf(WeaponRegistry.REGISTRY.keySet()));
        // Only the first registered config is compared: the server spec, under the file name
        // flycbc-server.toml.
        ModConfig config = ModLoadingContext.get().configs.get(0);
        assertEquals(new ModConfig(ModConfig.Type.SERVER, FlycbcConfig.SERVER_SPEC, "flycbc-server.toml"), config);
    }

    @Test
    void clientSetupRegistersARendererForEachAircraftAndWeapon() {
        // Renderers are keyed by the same ids, in the same order as the weapon registry. Each
        // renderer's modelId must equal its key.
        assertEquals(weaponIds(), List.copyOf(WeaponRendererRegistry.RENDERERS.keySet()));
        WeaponRendererRegistry.RENDERERS.forEach((id, renderer) -> assertEquals(id, renderer.modelId()));
        var renderers = StandInLauncher.ENTITY_RENDERERS;
        // Exactly one renderer for each of the three vehicle types. Every one of them has
        // f_114477_ at 0.8.
        assertEquals(3, renderers.size());
        renderers.values().forEach(renderer -> assertEquals(0.8F, renderer.f_114477_));
        assertEquals(locate("mxy7"), ((Mxy7EntityRenderer) renderers.get(ModEntities.MXY7.get())).getModelId());
        assertEquals(locate("microrocket"), ((MicroRocketEntityRenderer) renderers.get(ModEntities.MICRO_ROCKET.get())).getModelId());
        assertEquals(locate("me163"), ((Me163EntityRenderer) renderers.get(ModEntities.ME163.get())).getModelId());
    }

    @Test
    void everyItemAndEntityHasAName() throws IOException {
        String lang = TestHost.lang();
        // Each key is searched as a quoted string in the raw JSON text; for example, the mxy7 item
        // needs "item.flycbc.mxy7".
        ForgeRegistries.ITEMS.getKeys().forEach(id -> assertTrue(lang.contains("\"item.flycbc." + id.path() + "\""), id::toString));
        ForgeRegistries.ENTITY_TYPES.getKeys().forEach(id -> assertTrue(lang.contains("\"entity.flycbc." + id.path() + "\""), id::toString));
    }
}
