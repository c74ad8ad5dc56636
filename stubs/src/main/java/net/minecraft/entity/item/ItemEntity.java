// Stand-in for the game's dropped item: a stack lying at a position.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;

public class ItemEntity extends Entity {
    public final ItemStack stack;
    public int pickupDelay;

    public ItemEntity(ServerWorld world, double x, double y, double z, ItemStack stack) {
        super(world, stack.count + " " + stack.item.name, x, y, z);
        this.stack = stack;
    }

    public void func_174869_p() { pickupDelay = 10; }
}
