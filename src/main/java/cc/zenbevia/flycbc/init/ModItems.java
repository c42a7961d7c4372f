/*
 * Registers this mod's items through a deferred item registry and then appends each RegistryObject
 * to the Items.items list. Three aircraft items create entities of the matching ModEntities types.
 * Front-mount weapon items and three parts call baseProps with a value of 1 or 8. Three more
 * weapons exist only when CompatMods reports its check true; they are exposed as Optional fields
 * that are empty otherwise.
 */
package cc.zenbevia.flycbc.init;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.compat.CompatMods;
import cc.zenbevia.flycbc.entity.Me163Entity;
import cc.zenbevia.flycbc.entity.MicroRocketEntity;
import cc.zenbevia.flycbc.entity.Mxy7Entity;

import immersive_aircraft.Items;
import immersive_aircraft.entity.misc.WeaponMount;
import immersive_aircraft.item.AircraftItem;
import immersive_aircraft.item.WeaponItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, Flycbc.MODID);

    /**
     * ModEntities.MXY7.get() runs only when the item builds an entity for a level, not when the
     * item is constructed, so the entity type is resolved after both registries are filled.
     */
    public static final RegistryObject<Item> MXY7 = ITEMS.register("mxy7",
            () -> new AircraftItem(Items.baseProps().m_41487_(1), level -> new Mxy7Entity(ModEntities.MXY7.get(), level)));
    public static final RegistryObject<Item> MICRO_ROCKET = ITEMS.register("microrocket",
            () -> new AircraftItem(Items.baseProps().m_41487_(1), level -> new MicroRocketEntity(ModEntities.MICRO_ROCKET.get(), level)));
    public static final RegistryObject<Item> ME163 = ITEMS.register("me163",
            () -> new AircraftItem(Items.baseProps().m_41487_(1), level -> new Me163Entity(ModEntities.ME163.get(), level)));
    public static final RegistryObject<Item> ARTILLERY = ITEMS.register("artillery",
            () -> new WeaponItem(Items.baseProps().m_41487_(1), WeaponMount.Type.FRONT));
    public static final RegistryObject<Item> AUTO_GUN_ARTILLERY = ITEMS.register("auto_gun_artillery",
            () -> new WeaponItem(Items.baseProps().m_41487_(1), WeaponMount.Type.FRONT));

    /**
     * Must stay above the Optional fields, since static initializers run top to bottom and
     * registerCbcMoreShellsWeapon adds to this list; moved lower, it would still be null when
     * those fields initialize.
     */
    private static final List<RegistryObject<Item>> CBC_MORE_SHELLS_ITEMS = new ArrayList<>();
    /**
     * Empty when CompatMods.isCbcMoreShellsLoaded() is false, and in that case no item is
     * registered under this name.
     */
    public static final Optional<RegistryObject<Item>> RAPID_CANNON =
            registerCbcMoreShellsWeapon("rapid_cannon");
    public static final Optional<RegistryObject<Item>> RACK =
            registerCbcMoreShellsWeapon("rack");
    public static final Optional<RegistryObject<Item>> TORPEDO_TUBE =
            registerCbcMoreShellsWeapon("torpedo_tube");

    public static final RegistryObject<Item> EXPANSION_SLOT = ITEMS.register("expansion_slot",
            () -> new Item(Items.baseProps().m_41487_(8)));
    public static final RegistryObject<Item> AURASTEEL_ARMOR = ITEMS.register("aurasteel_armor",
            () -> new Item(Items.baseProps().m_41487_(8)));
    public static final RegistryObject<Item> HYDROGEN_PEROXIDE_MIXER = ITEMS.register("hydrogen_peroxide_mixer",
            () -> new Item(Items.baseProps().m_41487_(8)));

    private ModItems() {
    }

    /**
     * The register joins the mod bus first, then each item is appended to Items.items; the call
     * order fixes their order in that list, with compat weapons between the base weapons and the
     * parts.
     */
    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        Items.items.add(MXY7);
        Items.items.add(MICRO_ROCKET);
        Items.items.add(ME163);
        Items.items.add(ARTILLERY);
        Items.items.add(AUTO_GUN_ARTILLERY);
        // Adds only the compat weapons that were actually registered, so with the compat check
        // false this adds nothing.
        CBC_MORE_SHELLS_ITEMS.forEach(Items.items::add);
        Items.items.add(EXPANSION_SLOT);
        Items.items.add(AURASTEEL_ARMOR);
        Items.items.add(HYDROGEN_PEROXIDE_MIXER);
    }

    /**
     * Registers a front-mount weapon item under name only when the compat check passes, and
     * records it in CBC_MORE_SHELLS_ITEMS so init can append it to Items.items.
     */
    private static Optional<RegistryObject<Item>> registerCbcMoreShellsWeapon(String name) {
        if (!CompatMods.isCbcMoreShellsLoaded()) {
            return Optional.empty();
        }

        RegistryObject<Item> item = ITEMS.register(name,
                () -> new WeaponItem(Items.baseProps().m_41487_(1), WeaponMount.Type.FRONT));
        CBC_MORE_SHELLS_ITEMS.add(item);
        return Optional.of(item);
    }
}
