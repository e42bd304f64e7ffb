// Stand-in for the host (Minecraft 1.12.2): a key binding; a press counts once for func_151468_f(), func_151470_d() while held.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	/** The bindings that get key events: the game's own and those registered with ClientRegistry. */
	public static final List<KeyBinding> REGISTERED = new ArrayList<>();
	private final int keyCode;
	private boolean pressed;
	private int pressTime;

	/**
	 * Registers nothing, unlike the game's constructor; GameSettings adds its keys to REGISTERED.
	 */
	public KeyBinding(String description, int keyCode, String category) { this.keyCode = keyCode; }

	public static void setKeyBindState(int keyCode, boolean down, boolean countPress) {
		for (KeyBinding k : REGISTERED) {
			if (k.keyCode != keyCode) continue;
			k.pressed = down;
			if (down && countPress) k.pressTime++;
		}
	}

	public boolean func_151468_f() {
		if (pressTime == 0) return false;
		pressTime--;
		return true;
	}

	public boolean func_151470_d() { return pressed; }
}
