// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    /** What the stack carries beside its item, as Minecraft keeps in its tag. */
    public final Map<String, Object> tag = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /** copyWithCount */
    public ItemStack m_255036_(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag.putAll(tag);
        return copy;
    }

    /** shrink */
    public void m_41774_(int amount) {
        count -= amount;
    }

    /** getItem: none (air) once the stack is empty. */
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    /** getCount */
    public int m_41613_() {
        return count;
    }
}
