// Stand-in for the host (Minecraft 1.12.2): a screen with buttons and labels. Presses, drags and releases of the left
// button reach them as the game routes them; Esc closes the screen.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public List<GuiButton> field_146292_n = new ArrayList<>();
	public List<GuiLabel> field_146293_o = new ArrayList<>();
	public int field_146294_l, field_146295_m;
	public FontRenderer field_146289_q;
	private GuiButton selectedButton;
	private int eventButton = -1;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
		for (GuiLabel label : field_146293_o) label.func_146159_a(field_146297_k, mouseX, mouseY);
	}

	public void func_146276_q_() {}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
	}

	/**
	 * Plays no press sound and posts no ActionPerformedEvent, both of which the game does around
	 * actionPerformed.
	 */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton != 0) return;
		for (GuiButton button : field_146292_n) {
			if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
				selectedButton = button;
				func_146284_a(button);
				return;
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (selectedButton != null && state == 0) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

	protected void func_146284_a(GuiButton button) throws IOException {}

	/** The current mouse event: a press, a release, or a move while a button is held. */
	public void func_146274_d() throws IOException {
		// Uses the event's raw position; the game scales it by width over the display width and
		// flips y from the window's bottom.
		int x = Mouse.getEventX(), y = Mouse.getEventY(), button = Mouse.getEventButton();
		if (Mouse.getEventButtonState()) {
			eventButton = button;
			func_73864_a(x, y, button);
		} else if (button != -1) {
			eventButton = -1;
			func_146286_b(x, y, button);
		} else if (eventButton != -1) {
			func_146273_a(x, y, eventButton, 0);
		}
	}

	/** The current keyboard event: a key press is typed. */
	public void func_146282_l() throws IOException {
		if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}
}
