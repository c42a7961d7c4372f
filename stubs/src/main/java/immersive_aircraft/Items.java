// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class Items {
    /** Immersive Aircraft's item list, in order; other mods append theirs. */
    public static final List<Supplier<Item>> items = new ArrayList<>();

    private Items() {
    }

    public static Item.Properties baseProps() {
        return new Item.Properties();
    }
}
