// Stand-in for the host (Minecraft 1.12.2): the frame-rate limit, the sound levels, the debug screen flag and two game keys.
package net.minecraft.client.settings;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;
import org.lwjgl.input.Keyboard;

public class GameSettings {
	public enum Options {
		FRAMERATE_LIMIT(260);

		private final float valueMax;

		Options(float valueMax) { this.valueMax = valueMax; }

		public float func_148267_f() { return valueMax; }
	}

	public int field_74350_i = 120;
	public boolean field_74330_P;
	public final KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
	public final KeyBinding field_74310_D = new KeyBinding("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
	private final Map<SoundCategory, Float> soundLevels = new EnumMap<>(SoundCategory.class);

	public GameSettings() {
		KeyBinding.REGISTERED.add(field_74351_w);
		KeyBinding.REGISTERED.add(field_74310_D);
	}

	public float func_186711_a(SoundCategory category) { return soundLevels.getOrDefault(category, 1.0F); }

	/**
	 * Only stores the level; the game also hands it to the sound handler.
	 */
	public void func_186712_a(SoundCategory category, float volume) { soundLevels.put(category, volume); }
}
