/*
 * Reruns every LoadingTest check with cbcmoreshells loaded and its three extra weapons expected.
 */
package cc.zenbevia.flycbc.client;

import java.util.List;

class LoadingWithCbcMoreShellsTest extends LoadingTest {
    @Override
    boolean cbcMoreShells() {
        return true;
    }

    @Override
    List<String> extraWeapons() {
        return List.of("rapid_cannon", "rack", "torpedo_tube");
    }
}
