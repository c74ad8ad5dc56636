// Stand-in for the game's sounds: a sound is just its name.
package net.minecraft.util;

public class SoundEvents {
    public static final String field_187857_gE = "field_187857_gE";
}
