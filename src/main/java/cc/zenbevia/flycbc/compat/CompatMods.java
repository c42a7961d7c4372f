/*
 * Detects optional mods by id through Forge's mod list.
 */
package cc.zenbevia.flycbc.compat;

import net.minecraftforge.fml.ModList;

public final class CompatMods {
    public static final String CBC_MORE_SHELLS = "cbcmoreshells";

    private CompatMods() {
    }

    /**
     * Both Flycbc and FlycbcClient gate the cbcmoreshells weapons on this check.
     */
    public static boolean isCbcMoreShellsLoaded() {
        return ModList.get().isLoaded(CBC_MORE_SHELLS);
    }
}
