// Stand-in for net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final Vec2 rotation;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    /**
     * The server argument is dropped here; the real stack keeps it.
     */
    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Vec2 rotation, @Nullable Entity entity, int permissionLevel) {
        this.level = level;
        this.position = position;
        this.rotation = rotation;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public Vec2 m_81376_() {
        return rotation;
    }

    @Nullable
    public Entity m_81373_() {
        return entity;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // Prints to standard output and ignores broadcastToOps; the real stack sends the message
        // to its source and may notify operators.
        System.out.println(message.get().getString());
    }

    public void m_81352_(Component message) {
        System.out.println(message.getString());
    }
}
