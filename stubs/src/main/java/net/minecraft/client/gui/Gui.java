// Stand-in for the host (Minecraft 1.12.2): drawing helpers. Lines are recorded, text goes to the font.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
	public float field_73735_i;

	protected void func_73730_a(int startX, int endX, int y, int color) { GL11.record(startX, y, endX, y, String.format("#%06x", color & 0xFFFFFF)); }

	protected void func_73728_b(int x, int startY, int endY, int color) { GL11.record(x, startY, x, endY, String.format("#%06x", color & 0xFFFFFF)); }

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color); }

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, x, y, color); }
}
