// Stand-in for the game's player on the server, who keeps and prints the chat lines sent to her.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends Entity {
    public final List<String> chat = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }

    public ServerWorld func_71121_q() { return world; }

    /**
     * Stored; the game sends it to the client.
     */
    public void func_145747_a(StringTextComponent message, UUID sender) {
        chat.add(message.getString());
        System.out.println("chat to " + name + ": " + message.getString());
    }
}
