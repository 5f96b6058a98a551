// Stand-in for the NeoForge loader (FML): the side, set by the launcher or a test.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist;
}
