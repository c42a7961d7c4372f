package cc.zenbevia.flycbc;

import cc.zenbevia.flycbc.config.FlycbcConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.StandInLauncher;

/**
 * Loads the mod once per test JVM through the stand-in launcher, as Forge would, with a world
 * folder under target/.
 */
public final class TestHost {
    public static Path world;

    private TestHost() {
    }

    public static void load(boolean cbcMoreShells) throws IOException {
        if (world == null) {
            world = Files.createTempDirectory(Files.createDirectories(Path.of("target", "worlds")), "world");
            StandInLauncher.launch(world, cbcMoreShells);
        }
    }

    /** Sets a server config value in the loaded config, by its key. */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<? super T>> void setConfig(String key, T value) {
        FlycbcConfig.SERVER_SPEC.values.stream()
                .filter(configValue -> configValue.path.get(1).equals(key))
                .map(configValue -> (ForgeConfigSpec.ConfigValue<T>) configValue)
                .findFirst().orElseThrow()
                .set(value);
    }

    /** The mod's en_us.json as text. */
    public static String lang() throws IOException {
        try (InputStream in = TestHost.class.getResourceAsStream("/assets/flycbc/lang/en_us.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
