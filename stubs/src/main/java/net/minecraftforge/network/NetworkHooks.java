// Stand-in for net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class NetworkHooks {
    // One JVM: the server menu, its buffer read by the client menu's factory, data slots linked, the screen opened.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        OptionalInt id = player.m_5893_(containerSupplier);
        if (id.isEmpty()) return;
        AbstractContainerMenu server = player.f_36096_;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraDataWriter.accept(buf);
        AbstractContainerMenu client = IForgeMenuType.FACTORIES.get(server.m_6772_()).create(id.getAsInt(), player.m_150109_(), buf);
        server.m_150399_((menu, slot, value) -> client.m_7511_(slot, value));
        Minecraft mc = Minecraft.m_91087_();
        MenuScreens.ScreenConstructor screens = MenuScreens.m_96199_(server.m_6772_());
        mc.m_91152_(screens == null ? null : screens.m_96214_(client, player.m_150109_(), containerSupplier.m_5446_()));
        // Button clicks reach the server menu directly through this handler rather than as a
        // packet, and a click that leaves the player in another menu closes the open screen.
        mc.f_91072_.buttonClickHandler = (containerId, button) -> {
            if (player.f_36096_ == server && server.f_38840_ == containerId && server.m_6875_(player) && server.m_6366_(player, button)) {
                server.m_38946_();
            }
            if (player.f_36096_ != server && mc.f_91080_ != null) mc.m_91152_(null);
        };
    }
}
