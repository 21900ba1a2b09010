// Stand-in for net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    // Installed by the host: opens the server menu, then the client menu and screen.
    public static ScreenOpener opener;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (opener == null) {
            throw new UnsupportedOperationException("stand-in");
        }
        opener.open(player, containerSupplier, extraDataWriter);
    }

    public interface ScreenOpener {
        void open(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter);
    }
}
