/*
 * Takes the server config file through its life in a fixed order. First the file written on load
 * is checked for defaults, comments and ranges. Then it is edited on disk and reloaded. Then
 * values are set in memory, to check that the getters clamp them. The three ordered tests share
 * the one file and the one loaded config, so each starts from the state the one before left.
 */
package cc.zenbevia.flycbc.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.flycbc.TestHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerConfigTest {
    private static Path file;

    @BeforeAll
    static void load() throws IOException {
        TestHost.load(false);
        // The file is looked up under the world folder that TestHost created on first load.
        file = TestHost.world.resolve("serverconfig/flycbc-server.toml");
    }

    @Test
    @Order(1)
    void aMissingFileIsWrittenWithDefaultsCommentsAndRanges() throws IOException {
        String text = Files.readString(file);
        // Each string must appear verbatim: the section header, a comment line, the Range line,
        // and three default assignments.
        for (String line : new String[] {"[weapon_cooldowns]", "#机载大炮冷却时间。单位：tick，最小值为 1。", "#Range: 1 ~ 2147483647",
                "artilleryCooldownTicks = 20", "rapidCannonDurabilityModifier = 1.3", "aurasteelArmorDurability = 99.0"}) {
            assertTrue(text.contains(line), line);
        }
        assertEquals(20, FlycbcConfig.artilleryCooldownTicks());
        assertEquals(5, FlycbcConfig.autoGunArtilleryCooldownTicks());
        assertEquals(12, FlycbcConfig.rapidCannonCooldownTicks());
        assertEquals(4, FlycbcConfig.rackCooldownTicks());
        assertEquals(40, FlycbcConfig.torpedoTubeCooldownTicks());
        assertEquals(1.3F, FlycbcConfig.rapidCannonDurabilityModifier());
        assertEquals(99.0F, FlycbcConfig.aurasteelArmorDurability());
    }

    @Test
    @Order(2)
    void anEditedValueIsReadAndAnOutOfRangeOneCorrected() throws IOException {
        // One edit is in range (rack 4 to 7). Two are out of range: artillery 0 against a minimum
        // of 1, and durability -1.0.
        Files.writeString(file, Files.readString(file)
                .replace("rackCooldownTicks = 4", "rackCooldownTicks = 7")
                .replace("artilleryCooldownTicks = 20", "artilleryCooldownTicks = 0")
                .replace("aurasteelArmorDurability = 99.0", "aurasteelArmorDurability = -1.0"));
        // After the reload the valid edit is read as 7. Each out-of-range value returns to its
        // default, 20 and 99.0, not to the nearest bound, and the corrected 20 is written back
        // into the file.
        StandInLauncher.loadServerConfig();
        assertEquals(7, FlycbcConfig.rackCooldownTicks());
        assertEquals(20, FlycbcConfig.artilleryCooldownTicks());
        assertEquals(99.0F, FlycbcConfig.aurasteelArmorDurability());
        assertTrue(Files.readString(file).contains("artilleryCooldownTicks = 20"));
    }

    @Test
    @Order(3)
    void gettersReadEachCallAndClampToTheFloor() {
        // The getters read the stored value on every call and clamp it, so 0 comes back as 1 and
        // -2.0 as 0.0.
        TestHost.setConfig("torpedoTubeCooldownTicks", 0);
        TestHost.setConfig("rapidCannonDurabilityModifier", -2.0);
        assertEquals(1, FlycbcConfig.torpedoTubeCooldownTicks());
        assertEquals(0.0F, FlycbcConfig.rapidCannonDurabilityModifier());
    }

    @Test
    void everyConfigKeyHasATranslation() throws IOException {
        String lang = TestHost.lang();
        // There are ten config keys. Each translation key must appear as a quoted string in
        // en_us.json.
        assertEquals(10, FlycbcConfig.SERVER_SPEC.translations.size());
        FlycbcConfig.SERVER_SPEC.translations.values().forEach(key -> assertTrue(lang.contains("\"" + key + "\""), key));
    }
}
