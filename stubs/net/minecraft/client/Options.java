// Stand-in for Minecraft: the player's options, saved to options.txt in the game directory.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Options {
    public KeyMapping[] keyMappings = new KeyMapping[0];

    public void save() {
        StringBuilder text = new StringBuilder();
        for (KeyMapping mapping : keyMappings) {
            text.append("key_").append(mapping.getName()).append(':').append(mapping.saveString()).append('\n');
        }
        try {
            Files.writeString(Path.of("options.txt"), text);
        } catch (IOException e) {
            // Throws where Minecraft's own save logs the failure and returns.
            throw new UncheckedIOException(e);
        }
    }
}
