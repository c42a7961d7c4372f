// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.fml.loading;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.client.FlycbcClient;
import cc.zenbevia.flycbc.compat.CompatMods;
import cc.zenbevia.flycbc.integration.AircraftUpgradeOverrides;

import immersive_aircraft.Items;
import immersive_aircraft.WeaponRegistry;
import immersive_aircraft.WeaponRendererRegistry;
import immersive_aircraft.item.upgrade.VehicleStat;
import immersive_aircraft.item.upgrade.VehicleUpgradeRegistry;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does Forge's part for flycbc in a client with its integrated server, once per process: builds the
 * mod, registers its event subscribers, fires registration, client setup and renderer registration,
 * loads the server config of a world and runs a data load.
 * Arguments: [world folder, default run/world] [cbcmoreshells].
 */
public final class StandInLauncher {
    public static final IEventBus MOD_BUS = new IEventBus();
    public static final IEventBus FORGE_BUS = new IEventBus();
    /** Built from the registered providers, by entity type. */
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
    private static Path world;

    private StandInLauncher() {
    }

    public static void main(String[] args) throws IOException {
        launch(Path.of(args.length > 0 ? args[0] : "run/world"), Arrays.asList(args).contains(CompatMods.CBC_MORE_SHELLS));
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());
        System.out.println("Immersive Aircraft items: " + Items.items.stream().map(item -> ForgeRegistries.ITEMS.getKey(item.get())).toList());
        System.out.println("Weapons: " + WeaponRegistry.REGISTRY.keySet());
        System.out.println("Weapon renderers: " + WeaponRendererRegistry.RENDERERS.keySet());
        ENTITY_RENDERERS.forEach((type, renderer) -> System.out.println(
                "Entity renderer: " + type.id() + " -> " + renderer.getClass().getSimpleName() + ", shadow " + renderer.f_114477_));
        for (ModConfig config : ModLoadingContext.get().configs) {
            System.out.println("Config " + world.resolve("serverconfig").resolve(config.fileName()) + ":");
            config.spec().values.forEach(value -> System.out.println("  " + String.join(".", value.path) + " = " + value.get()));
        }
        System.out.println("Aurasteel armor durability: " + VehicleUpgradeRegistry.INSTANCE
                .getUpgrade(ForgeRegistries.ITEMS.getValue(Flycbc.locate("aurasteel_armor"))).get(VehicleStat.DURABILITY));
    }

    /** The mods present are Forge, Minecraft, flycbc, its two hosts and, when asked, cbcmoreshells. */
    public static void launch(Path worldFolder, boolean cbcMoreShells) throws IOException {
        Set<String> mods = new HashSet<>(Set.of("forge", "minecraft", Flycbc.MODID, "immersive_aircraft", "createbigcannons"));
        if (cbcMoreShells) {
            mods.add(CompatMods.CBC_MORE_SHELLS);
        }
        ModList.of(mods);
        FMLJavaModLoadingContext.of(MOD_BUS);
        new Flycbc();
        // Only these two classes are subscribed, where Forge finds each class of the mod that
        // carries the annotation.
        for (Class<?> subscriber : List.of(FlycbcClient.class, AircraftUpgradeOverrides.class)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(subscriber);
            }
        }
        // Only two registries get a RegisterEvent here, entity types before items, where Forge
        // posts one for each registry.
        MOD_BUS.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        MOD_BUS.post(new RegisterEvent(ForgeRegistries.ITEMS));
        MOD_BUS.post(new FMLClientSetupEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        MOD_BUS.post(renderers);
        renderers.providers.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        world = worldFolder;
        loadServerConfig();
        reloadData();
    }

    /** Loads each server config from the world's serverconfig folder, as on opening the world. */
    public static void loadServerConfig() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.type() == ModConfig.Type.SERVER) {
                config.spec().load(world.resolve("serverconfig").resolve(config.fileName()));
            }
        }
    }

    /** A data load: collects the reload listeners and runs them in the order they were added. */
    public static void reloadData() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        FORGE_BUS.post(event);
        ResourceManager resources = new ResourceManager() {
        };
        event.listeners.forEach(listener -> listener.m_6213_(resources));
    }
}
