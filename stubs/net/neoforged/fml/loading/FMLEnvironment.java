// Stand-in for the NeoForge loader (FML): the side, the client unless a test sets another.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
