// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft;

import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.misc.WeaponMount;
import immersive_aircraft.entity.weapon.Weapon;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class WeaponRegistry {
    /** By weapon id, which is the weapon item's id. */
    public static final Map<ResourceLocation, WeaponConstructor> REGISTRY = new LinkedHashMap<>();

    private WeaponRegistry() {
    }

    public static void register(ResourceLocation id, WeaponConstructor constructor) {
        REGISTRY.put(id, constructor);
    }

    /** Builds the weapon that a weapon item stack in the given slot gives the vehicle. */
    public static Weapon create(VehicleEntity vehicle, ItemStack weaponStack, WeaponMount mount, int slot) {
        return REGISTRY.get(ForgeRegistries.ITEMS.getKey(weaponStack.m_41720_())).create(vehicle, weaponStack, mount, slot);
    }

    @FunctionalInterface
    public interface WeaponConstructor {
        Weapon create(VehicleEntity vehicle, ItemStack stack, WeaponMount mount, int slot);
    }
}
