/*
 * Non-instantiable holder for a static init hook that takes the mod event bus.
 */
package cc.zenbevia.flycbc.init;

import net.minecraftforge.eventbus.api.IEventBus;

public final class ModCreativeTabs {
    private ModCreativeTabs() {
    }

    public static void init(IEventBus modEventBus) {
    }
}
