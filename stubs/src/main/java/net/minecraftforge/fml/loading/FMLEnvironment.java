// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    // The host is client and server at once, run from classes like a development launch.
    public static final Dist dist = Dist.CLIENT;
    public static final boolean production = false;
}
