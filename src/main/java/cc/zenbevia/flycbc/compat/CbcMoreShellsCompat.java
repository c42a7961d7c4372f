/*
 * Registers three weapon factories for cbcmoreshells content; Flycbc calls this only when that mod
 * is loaded, and FlycbcClient registers renderers for the same three ids under the same check.
 */
package cc.zenbevia.flycbc.compat;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.entity.weapon.RackWeapon;
import cc.zenbevia.flycbc.entity.weapon.RapidCannonWeapon;
import cc.zenbevia.flycbc.entity.weapon.TorpedoTubeWeapon;

import immersive_aircraft.WeaponRegistry;

public final class CbcMoreShellsCompat {
    private CbcMoreShellsCompat() {
    }

    public static void registerWeapons() {
        WeaponRegistry.register(Flycbc.locate("rapid_cannon"), RapidCannonWeapon::new);
        WeaponRegistry.register(Flycbc.locate("rack"), RackWeapon::new);
        WeaponRegistry.register(Flycbc.locate("torpedo_tube"), TorpedoTubeWeapon::new);
    }
}
