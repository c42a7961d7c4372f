// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.item;

import immersive_aircraft.entity.misc.WeaponMount;

import net.minecraft.world.item.Item;

public class WeaponItem extends Item {
    public final WeaponMount.Type mountType;

    public WeaponItem(Properties properties, WeaponMount.Type mountType) {
        super(properties);
        this.mountType = mountType;
    }
}
