// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An autocannon round; Create Big Cannons has this as an interface of its round items. */
public class AutocannonAmmoItem extends Item {
    private final EntityType<? extends AbstractAutocannonProjectile> projectileType;

    public AutocannonAmmoItem(Properties properties, EntityType<? extends AbstractAutocannonProjectile> projectileType) {
        super(properties);
        this.projectileType = projectileType;
    }

    public AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level) {
        return projectileType.create(level);
    }

    /** A round is a tracer when its stack says so. */
    public boolean isTracer(ItemStack stack) {
        return Boolean.TRUE.equals(stack.tag.get("Tracer"));
    }
}
