/*
 * Forge mod entry point whose constructor, run once when Forge loads the mod, wires up everything
 * else. It registers entity and item registries on the mod event bus, registers the server config,
 * and starts networking. It then registers the weapon factories that Immersive Aircraft looks up
 * by id, adding the three cbcmoreshells weapons only when that mod is present.
 */
package cc.zenbevia.flycbc;

import cc.zenbevia.flycbc.compat.CbcMoreShellsCompat;
import cc.zenbevia.flycbc.compat.CompatMods;
import cc.zenbevia.flycbc.config.FlycbcConfig;
import cc.zenbevia.flycbc.entity.weapon.ArtilleryWeapon;
import cc.zenbevia.flycbc.entity.weapon.AutoGunArtilleryWeapon;
import cc.zenbevia.flycbc.init.ModEntities;
import cc.zenbevia.flycbc.init.ModItems;
import cc.zenbevia.flycbc.network.ModNetwork;

import com.mojang.logging.LogUtils;

import immersive_aircraft.WeaponRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Flycbc.MODID)
public class Flycbc {
    public static final String MODID = "flycbc";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Flycbc() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.init(modEventBus);
        ModItems.init(modEventBus);
        // Registered as a SERVER config with a fixed file name; every FlycbcConfig getter reads
        // from this spec.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FlycbcConfig.SERVER_SPEC, "flycbc-server.toml");
        ModNetwork.init();
        // A constructor reference is stored as the factory, not a built weapon; each id here needs
        // a matching renderer id in FlycbcClient.
        WeaponRegistry.register(locate("artillery"), ArtilleryWeapon::new);
        WeaponRegistry.register(locate("auto_gun_artillery"), AutoGunArtilleryWeapon::new);
        if (CompatMods.isCbcMoreShellsLoaded()) {
            CbcMoreShellsCompat.registerWeapons();
        }
    }

    /**
     * Every mod id is built here, for example locate("artillery") gives flycbc:artillery.
     */
    public static ResourceLocation locate(String path) {
        return new ResourceLocation(MODID, path);
    }
}
