// Stand-in for the game's wolf: wild while it has no owner, and sitting or standing.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public class WolfEntity extends Entity {
    public Entity owner;
    public boolean sitting;

    public WolfEntity(ServerWorld world, String name, double x, double y, double z) { super(world, name, x, y, z); }

    public boolean func_70909_n() { return owner != null; }

    public boolean func_152114_e(Entity player) { return owner == player; }

    public boolean func_233685_eM_() { return sitting; }
}
