// Stand-in for Create Big Cannons (see README.md).
package rbasamoyai.createbigcannons;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public final class CreateBigCannons {
    private CreateBigCannons() {
    }

    /** Hands the explosion to its level. */
    public static void handleCustomExplosion(Level level, Explosion explosion) {
        level.explosions.add(explosion);
    }
}
