// Stand-in for the host: the GL11 calls of the mod. Lines are recorded with their colour and width, nothing is drawn.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class GL11 {
	public static final int GL_LINES = 1, GL_TEXTURE_2D = 3553, GL_ALL_ATTRIB_BITS = 0xFFFFF;
	/** The lines of the frame being drawn. */
	public static final List<String> lines = new ArrayList<>();
	private static final Deque<float[]> attribs = new ArrayDeque<>();
	private static float[] state = {1, 1, 1, 1, 1}; // colour, line width
	private static final List<float[]> vertices = new ArrayList<>();

	public static void record(float x1, float y1, float x2, float y2, String how) {
		lines.add(String.format("line %.0f,%.0f to %.0f,%.0f %s", x1, y1, x2, y2, how));
	}

	/**
	 * Saves only colour and line width whatever the mask, unlike OpenGL, which saves the groups
	 * the mask names.
	 */
	public static void glPushAttrib(int mask) { attribs.push(state.clone()); }

	public static void glPopAttrib() { state = attribs.pop(); }

	/**
	 * Ignored here; OpenGL turns the capability off.
	 */
	public static void glDisable(int cap) {}

	public static void glColor4f(float r, float g, float b, float a) { state = new float[] {r, g, b, a, state[4]}; }

	public static void glLineWidth(float width) { state[4] = width; }

	public static void glBegin(int mode) { vertices.clear(); }

	public static void glVertex3f(float x, float y, float z) { vertices.add(new float[] {x, y}); }

	public static void glEnd() {
		for (int i = 0; i + 1 < vertices.size(); i += 2)
			record(vertices.get(i)[0], vertices.get(i)[1], vertices.get(i + 1)[0], vertices.get(i + 1)[1],
					String.format("#%02x%02x%02x width %s", (int) (state[0] * 255), (int) (state[1] * 255), (int) (state[2] * 255), state[4]));
	}
}
