// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.item;

public class Item {
    public final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public static class Properties {
        private int maxStackSize = 64;

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            // Minecraft's stacksTo throws if the properties already have durability, but this stub
            // keeps no durability, so it never throws.
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
