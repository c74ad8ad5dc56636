// Stand-in for the game's Entity: a named thing at a position in a world, alive or not.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    public final ServerWorld world;
    public final String name;
    public final double x, y, z;
    public boolean alive = true;

    public Entity(ServerWorld world, String name, double x, double y, double z) {
        this.world = world;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public StringTextComponent func_200200_C_() { return new StringTextComponent(name); }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public boolean func_70089_S() { return alive; }

    /**
     * One-block cube centred on any entity, unlike Minecraft, which sizes each entity's box.
     */
    public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(x, y, z, x, y, z).func_186662_g(0.5D); }
}
