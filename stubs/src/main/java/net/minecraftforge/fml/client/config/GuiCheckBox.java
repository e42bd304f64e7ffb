// Stand-in for the host (Forge 1.12.2): an 11-pixel box with its text beside it; a click checks or clears it.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiCheckBox extends GuiButton {
	private boolean isChecked;

	public GuiCheckBox(int id, int x, int y, String displayString, boolean isChecked) {
		super(id, x, y, 11 + 2 + Minecraft.func_71410_x().field_71466_p.func_78256_a(displayString), 11, displayString);
		this.isChecked = isChecked;
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
		isChecked = !isChecked;
		return true;
	}

	public boolean isChecked() { return isChecked; }

	public void setIsChecked(boolean isChecked) { this.isChecked = isChecked; }

	@Override
	public String toString() { return super.toString() + (isChecked ? " checked" : ""); }
}
