// Stands for the host: loads Lucky Paws as Forge does, then runs a small server for 12000 ticks.
package example;

import com.velnevex.luckypaws.LuckyPaws;

import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class ExampleServer {
    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        new LuckyPaws();

        MinecraftServer server = new MinecraftServer();
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity alex = new ServerPlayerEntity(world, "Alex", 0, 64, 0);
        server.func_184103_al().func_181057_v().add(alex);
        String[] names = {"Rex", "Bella", "Max", "Sitting Sam", "Wild Wolf"};
        for (int i = 0; i < names.length; i++) {
            WolfEntity wolf = new WolfEntity(world, names[i], 3 * i - 6, 64, 4);
            wolf.owner = i < 4 ? alex : null;
            wolf.sitting = i == 3;
            world.entities.add(wolf);
        }
        ServerLifecycleHooks.setCurrentServer(server);

        for (int tick = 0; tick < 12000; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }
}
