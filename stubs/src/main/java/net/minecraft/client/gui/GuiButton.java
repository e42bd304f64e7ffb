// Stand-in for the host (Minecraft 1.12.2): a button: id, place, size, text and whether it is enabled. It draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** Drawing: the game lets a held button follow the mouse here. */
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) { func_146119_b(mc, mouseX, mouseY); }

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

	/**
	 * The game also requires the button to be visible; there is no visibility here.
	 */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && mouseX >= field_146128_h && mouseY >= field_146129_i
				&& mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	public void func_146118_a(int mouseX, int mouseY) {}

	@Override
	public String toString() {
		return String.format("%s %d \"%s\" at %d,%d %dx%d%s", getClass().getSimpleName(), field_146127_k, field_146126_j,
				field_146128_h, field_146129_i, field_146120_f, field_146121_g, field_146124_l ? "" : " disabled");
	}
}
