// Stand-in for the host (Minecraft 1.12.2): a label's place and size. The mod's own label keeps and draws its lines.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiLabel extends Gui {
	public int field_146167_a, field_146162_g, field_146174_h;
	public boolean field_146172_j = true;

	public GuiLabel(FontRenderer font, int id, int x, int y, int width, int height, int color) {
		field_146162_g = x;
		field_146174_h = y;
		field_146167_a = width;
	}

	/**
	 * Drops the line; the game's label keeps it to draw.
	 */
	public void func_175202_a(String line) {}

	public GuiLabel func_175203_a() { return this; }

	public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {}

	protected void func_146160_b(Minecraft mc, int mouseX, int mouseY) {}
}
