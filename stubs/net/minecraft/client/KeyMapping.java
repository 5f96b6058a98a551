// Stand-in for Minecraft: a key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Key defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.key = defaultKey;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return key.equals(defaultKey);
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    /** The key's name, as options.txt holds it. */
    public String saveString() {
        return key.name();
    }

    /** The game rebuilds its lookup from key to binding here; nothing in this stand-in reads one. */
    public static void resetMapping() {
    }
}
