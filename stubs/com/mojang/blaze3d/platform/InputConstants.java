// Stand-in for Minecraft: keys by their vanilla names, such as "key.keyboard.i".
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = getKey("key.keyboard.unknown");

    public static Key getKey(String name) {
        return new Key(name);
    }

    public record Key(String name) {
    }
}
