// Stand-in for the host (Minecraft 1.12.2): the matrix stack, as far as scaling goes; blending is not modelled.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
	public enum SourceFactor { ONE, SRC_ALPHA }

	public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }

	private static final Deque<float[]> matrices = new ArrayDeque<>();
	/** The current x and y scale, which text drawn now is placed by. */
	public static float[] scale = {1, 1};

	public static void func_179094_E() { matrices.push(scale.clone()); }

	public static void func_179121_F() { scale = matrices.pop(); }

	/**
	 * Keeps only x and y and drops z, where the game scales the whole matrix.
	 */
	public static void func_179152_a(float x, float y, float z) { scale = new float[] {scale[0] * x, scale[1] * y}; }

	public static void func_179147_l() {}

	public static void func_187428_a(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha) {}
}
