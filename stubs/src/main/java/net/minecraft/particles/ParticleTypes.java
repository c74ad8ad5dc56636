// Stand-in for the game's particle types: a particle type is just its name.
package net.minecraft.particles;

public class ParticleTypes {
    public static final String field_197632_y = "field_197632_y";
}
