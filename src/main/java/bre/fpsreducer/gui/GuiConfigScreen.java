/*
 * Builds a two-column settings screen on currentConfig. Toggle buttons flip or cycle a field in
 * the click handler's switch on button id, while sliders report to onSliderChanged through their
 * listener. A button change is saved at once and the controls are rebuilt so labels show the new
 * state; a slider saves when released. The HUD position button opens GuiHudPosAdjuster with this
 * screen as parent, and Done or Escape returns to the parent, or to the game when there is none.
 */
package bre.fpsreducer.gui;

import bre.fpsreducer.config.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiSlider;
import org.lwjgl.input.Keyboard;

/**
 * The settings screen: one control for each setting of CommonConfig.currentConfig that the HUD position screen does
 * not set. Each change is saved at once.
 */
public class GuiConfigScreen extends GuiScreen {

	private Minecraft mc = Minecraft.func_71410_x();
	private GuiScreen parentScreen;

	/**
	 * The click handler dispatches on these ids, so each must be unique among the controls.
	 */
	private static final int BTN_ENABLE = 1;
	private static final int SLD_IDLE_FPS = 2;
	private static final int SLD_WAITING_TIME = 3;
	private static final int BTN_BACKGROUND = 4;
	private static final int BTN_SUPPRESS_SOUND = 5;
	private static final int SLD_VOLUME = 6;
	private static final int BTN_HOLD_BUTTON = 7;
	private static final int BTN_DETECT_MOVING = 8;
	private static final int BTN_HUD = 9;
	private static final int BTN_BEHIND_CHAT = 10;
	private static final int BTN_HUD_POS = 11;
	private static final int BTN_DONE = 12;

	public GuiConfigScreen(GuiScreen parent) {
		parentScreen = parent;
	}

	@Override
	public void func_73866_w_() {
		CommonConfig c = CommonConfig.currentConfig;
		// Two columns of 150-pixel controls, 24 pixels a row.
		int left = field_146294_l / 2 - 155;
		int right = field_146294_l / 2 + 5;
		field_146292_n.add(new GuiButton(BTN_ENABLE, left, 24, 150, 20, onOff("enableFpsReducer", c.enableFpsReducer)));
		// Passes this::onSliderChanged as the listener, so each move of the slider reaches the
		// setting.
		field_146292_n.add(new GuiSliderEx(SLD_IDLE_FPS, right, 24, 150, 20, label("idleFPS"), "", 1, 60, c.idleFPS, false, true, null, 0, this::onSliderChanged));
		// Built from the waiting time in seconds; onSliderChanged reads it back through
		// getTimeSec.
		field_146292_n.add(GuiSliderFlexibleTime.getInstance(SLD_WAITING_TIME, left, 48, 150, 20, label("waitingTime"), c.waitingTime, this::onSliderChanged));
		field_146292_n.add(new GuiButton(BTN_BACKGROUND, right, 48, 150, 20, onOff("reducingInBackground", c.reducingInBackground)));
		field_146292_n.add(new GuiButton(BTN_SUPPRESS_SOUND, left, 72, 150, 20, onOff("suppressSound", c.suppressSound)));
		field_146292_n.add(new GuiSliderEx(SLD_VOLUME, right, 72, 150, 20, label("suppressedVolume"), "%", 0, 100, c.suppressedVolume, false, true, null, 0, this::onSliderChanged));
		field_146292_n.add(new GuiButton(BTN_HOLD_BUTTON, left, 96, 150, 20, onOff("ignoreHoldButton", c.ignoreHoldButton)));
		// The label key ends with the number 0, 1 or 2, so each detectMoving value needs its own
		// translation.
		field_146292_n.add(new GuiButton(BTN_DETECT_MOVING, right, 96, 150, 20, label("detectMoving") + I18n.func_135052_a("fpsreducer.config.menu.detectMoving." + c.detectMoving)));
		field_146292_n.add(new GuiButton(BTN_HUD, left, 120, 150, 20, onOff("hudEnabled", c.hudEnabled)));
		field_146292_n.add(new GuiButton(BTN_BEHIND_CHAT, right, 120, 150, 20, label("hudBehindChatBox") + I18n.func_135052_a("fpsreducer.config.menu.hudBehindChatBox." + c.hudBehindChatBox)));
		field_146292_n.add(new GuiButton(BTN_HUD_POS, left, 144, 150, 20, I18n.func_135052_a("fpsreducer.config.menu.hudPosAdj")));
		// Centred, 200 wide from width/2 - 100, with its top 28 pixels above the bottom edge.
		field_146292_n.add(new GuiButton(BTN_DONE, field_146294_l / 2 - 100, field_146295_m - 28, 200, 20, I18n.func_135052_a("fpsreducer.config.menu.returnToGame")));
	}

	private static String label(String setting) {
		return I18n.func_135052_a("fpsreducer.config.menu." + setting) + ": ";
	}

	private static String onOff(String setting, boolean on) {
		return label(setting) + I18n.func_135052_a(on ? "fpsreducer.config.ON" : "fpsreducer.config.OFF");
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		CommonConfig c = CommonConfig.currentConfig;
		switch (button.field_146127_k) {
			case BTN_ENABLE:
				c.enableFpsReducer = !c.enableFpsReducer;
				break;
			case BTN_BACKGROUND:
				c.reducingInBackground = !c.reducingInBackground;
				break;
			case BTN_SUPPRESS_SOUND:
				c.suppressSound = !c.suppressSound;
				break;
			case BTN_HOLD_BUTTON:
				c.ignoreHoldButton = !c.ignoreHoldButton;
				break;
			case BTN_DETECT_MOVING:
				// Cycles 0, 1, 2, 0; a value of 5 read from the file becomes (5 + 1) % 3 = 0.
				c.detectMoving = (c.detectMoving + 1) % 3;
				break;
			case BTN_HUD:
				c.hudEnabled = !c.hudEnabled;
				break;
			case BTN_BEHIND_CHAT:
				// Any value other than 1, such as 0 from the file, becomes 1.
				c.hudBehindChatBox = c.hudBehindChatBox == 1 ? 2 : 1;
				break;
			case BTN_HUD_POS:
				// Returns before the save because nothing changed; the new screen gets this screen
				// as parent, so going back lands here.
				mc.func_147108_a(new GuiHudPosAdjuster(this));
				return;
			case BTN_DONE:
				goBack();
				return;
			default: // the sliders tell their changes to onSliderChanged
				return;
		}
		// Reached only from the toggle cases.
		CommonConfig.saveCurrentConfig();
		// Builds the buttons anew so that they show the new values.
		func_146280_a(mc, field_146294_l, field_146295_m);
	}

	private void onSliderChanged(GuiSlider slider) {
		CommonConfig c = CommonConfig.currentConfig;
		// Sliders are told apart by id; any other id is taken to be the waiting-time slider and
		// cast to it.
		if (slider.field_146127_k == SLD_IDLE_FPS)
			c.idleFPS = slider.getValueInt();
		else if (slider.field_146127_k == SLD_VOLUME)
			c.suppressedVolume = slider.getValueInt();
		else
			c.waitingTime = ((GuiSliderFlexibleTime) slider).getTimeSec();
		// Saves once the slider is let go, not on every step of a drag.
		if (!slider.dragging)
			CommonConfig.saveCurrentConfig();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first and the title second, then super draws the controls over
		// both.
		this.func_146276_q_();
		this.func_73732_a(field_146289_q, I18n.func_135052_a("fpsreducer.config.menu.title"), field_146294_l / 2, 8, 0xFFFFFF);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Only Escape is handled and super is not called, so other keys do nothing here.
		if (keyCode == Keyboard.KEY_ESCAPE)
			goBack();
	}

	private void goBack() {
		// The command's gui word and gui id 0 both pass a null parent, so here the screen closes
		// to the game and func_71381_h is then called.
		mc.func_147108_a(parentScreen);
		if (parentScreen == null)
			mc.func_71381_h();
	}
}
