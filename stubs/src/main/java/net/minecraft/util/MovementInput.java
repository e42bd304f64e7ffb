// Stand-in for the host (Minecraft 1.12.2): which movement keys are held: forward, back, left, right, jump, sneak.
package net.minecraft.util;

public class MovementInput {
	public boolean field_187255_c, field_187256_d, field_187257_e, field_187258_f, field_78901_c, field_78899_d;
}
