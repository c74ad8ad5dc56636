// Stand-in for the game's ItemStack: an item and a count.
package net.minecraft.item;

import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public final Item item;
    public final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public StringTextComponent func_200301_q() { return new StringTextComponent(item.name); }
}
