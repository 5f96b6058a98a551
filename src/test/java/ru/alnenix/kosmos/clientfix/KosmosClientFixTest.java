package ru.alnenix.kosmos.clientfix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.main.Main;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each launch runs in a JVM of its own, in a fresh game folder, as KeyLayout runs once a JVM. */
class KosmosClientFixTest {
    static final String APPLIED = "key layout 1 applied: 2 bindings changed";
    static final String FAILED = "key layout failed";

    @TempDir
    Path game;

    String launch(Class<?> main) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), main.getName(),
                "key.voice_chat=key.keyboard.v", "key.hide_icons=key.keyboard.f7",
                "key.mute_microphone=key.keyboard.m=key.keyboard.n", "key.jump=key.keyboard.space")
                .directory(game.toFile()).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe; the text
        // then serves as each assertion's failure message.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    static int count(String out, String line) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "aXbX"
        // split on X gives three pieces, count 2.
        return out.split(Pattern.quote(line), -1).length - 1;
    }

    @Test
    void clientLaunchInitsHeraclesAndSetsDefaultBindingsOnce() throws Exception {
        String out = launch(Main.class);
        assertTrue(out.contains("[heracles] client init"), out);
        assertEquals(1, count(out, APPLIED), out);
        // Expects voice_chat moved from v to i and hide_icons unbound, the two changes APPLIED
        // reports, while mute_microphone keeps its user-set n.
        assertEquals(List.of("key_key.voice_chat:key.keyboard.i", "key_key.hide_icons:key.keyboard.unknown",
                "key_key.mute_microphone:key.keyboard.n", "key_key.jump:key.keyboard.space"),
                Files.readAllLines(game.resolve("options.txt")));
        assertEquals("1\n", Files.readString(game.resolve("config/sample-kosmos-keys.txt")));
    }

    @Test
    void markerWithSameLayoutSkipsAndOtherLayoutApplies() throws Exception {
        launch(Main.class);
        // With options.txt deleted, a relaunch that stays absent shows the marker alone decides
        // the skip.
        Files.delete(game.resolve("options.txt"));
        assertFalse(launch(Main.class).contains("applied"));
        assertFalse(Files.exists(game.resolve("options.txt")));
        Files.writeString(game.resolve("config/sample-kosmos-keys.txt"), "0");
        assertTrue(launch(Main.class).contains(APPLIED));
    }

    @Test
    void failureIsLoggedAndChangesNothing() throws Exception {
        // A directory in the marker's place makes the marker step fail.
        Path marker = Files.createDirectories(game.resolve("config/sample-kosmos-keys.txt"));
        assertEquals(1, count(launch(Main.class), FAILED));
        assertFalse(Files.exists(game.resolve("options.txt")));
        Files.delete(marker);
        // A directory in options.txt's place makes the save fail, and the marker must then stay
        // unwritten.
        Files.createDirectory(game.resolve("options.txt"));
        assertTrue(launch(Main.class).contains(FAILED));
        assertFalse(Files.exists(marker));
    }

    @Test
    void dedicatedServerSubscribesNothing() throws Exception {
        assertEquals("", launch(KosmosClientFixTest.class));
        assertFalse(Files.exists(game.resolve("config")));
    }

    /** The launcher's start on a dedicated server. */
    public static void main(String[] args) {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        Main.main(args);
    }
}
