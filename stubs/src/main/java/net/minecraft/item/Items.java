// Stand-in for the game's Items: the items the loot table names, each named after its own field.
package net.minecraft.item;

import java.lang.reflect.Field;

public class Items {
    /**
     * Not final here, unlike Minecraft, where each of these fields is final.
     */
    public static Item field_151103_aS, field_151055_y, field_151078_bh, field_151007_F, field_151008_G,
        field_151014_N, field_151116_aA, field_179555_bs, field_151145_ak, field_151070_bp, field_191525_da,
        field_151074_bl, field_151044_h, field_151082_bd, field_151147_al, field_151076_bf, field_179558_bo,
        field_151123_aH, field_151016_H, field_151032_g, field_151042_j, field_151043_k, field_151166_bC,
        field_151045_i, field_151079_bi, field_151057_cb;

    static {
        for (Field field : Items.class.getFields()) {
            try {
                field.set(null, new Item(field.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
