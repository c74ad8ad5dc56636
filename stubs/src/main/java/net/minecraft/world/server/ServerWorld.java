// Stand-in for the game's world on the server: keeps its entities and prints what is added, heard and seen.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;

public class ServerWorld {
    public final List<Entity> entities = new ArrayList<>();

    public <T extends Entity> List<T> func_175647_a(Class<T> type, AxisAlignedBB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(entity -> entity.func_174813_aQ().intersects(area)).filter(filter).collect(Collectors.toList());
    }

    public void func_217376_c(Entity entity) {
        entities.add(entity);
        System.out.printf("added %s at %.1f %.1f %.1f%n", entity.name, entity.x, entity.y, entity.z);
    }

    public void func_184148_a(Entity player, double x, double y, double z, String sound, SoundCategory category,
            float volume, float pitch) {
        // Only prints here; Minecraft sends the sound to nearby players.
        System.out.printf("sound %s at %.1f %.1f %.1f%n", sound, x, y, z);
    }

    public void func_195598_a(String particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        // Only prints here; Minecraft sends the particles to players in range.
        System.out.printf("%d particles %s at %.1f %.1f %.1f%n", count, particle, x, y, z);
    }
}
