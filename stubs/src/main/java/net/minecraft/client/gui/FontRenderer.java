// Stand-in for the host (Minecraft 1.12.2): a font of fixed width, 6 pixels a character and 9 high. Drawing records
// the text, its place (after GlStateManager's scaling) and its colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
	public int field_78288_b = 9;
	/** The text of the frame being drawn. */
	public final List<String> drawn = new ArrayList<>();

	public int func_78256_a(String text) { return text == null ? 0 : 6 * text.replaceAll("\u00a7.", "").length(); }

	public int func_175063_a(String text, float x, float y, int color) {
		drawn.add(String.format("text \"%s\" at %.0f,%.0f #%06x", text, x * GlStateManager.scale[0], y * GlStateManager.scale[1], color & 0xFFFFFF));
		return (int) x + func_78256_a(text);
	}

	/** Word wrap to lines of at most width pixels. */
	public List<String> func_78271_c(String text, int width) {
		// Breaks only at spaces, so a too-wide word stays whole; the game also splits such words
		// and breaks at newlines.
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : text.split(" ")) {
			if (line.length() > 0 && func_78256_a(line + " " + word) > width) {
				lines.add(line.toString());
				line.setLength(0);
			}
			line.append(line.length() > 0 ? " " : "").append(word);
		}
		lines.add(line.toString());
		return lines;
	}
}
