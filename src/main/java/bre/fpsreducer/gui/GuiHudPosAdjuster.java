/*
 * Screen for placing and configuring the HUD box. Eight edge and corner check boxes choose its
 * reference position, and a column of controls sets info mode, alignment, scale, reset and exit.
 * The box itself can be dragged with the mouse or nudged with the arrow and WASD keys. Each
 * handler edits CommonConfig.currentConfig, tells the Hud singleton to recompute, saves, and
 * usually rebuilds the layout through reinitGui. Drawing reads the Hud's position every frame, and
 * the control column moves to the half of the screen the HUD is not in.
 */
package bre.fpsreducer.gui;

import bre.fpsreducer.config.CommonConfig;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import org.lwjgl.input.Keyboard;

public class GuiHudPosAdjuster extends GuiScreen {

	private Minecraft mc = Minecraft.func_71410_x();
	private GuiScreen parentScreen;
	/**
	 * Mouse position at the press that started a drag; every drag and release offset is measured
	 * from it.
	 */
	private int clickedPosX, clickedPosY;
	/**
	 * True only between a press over the HUD box and the next release; while it is set, clicks
	 * skip the buttons and keys do not nudge.
	 */
	private boolean dragging;

	/**
	 * Which layout was last built, so the draw method can notice the HUD crossing the screen's
	 * middle and rebuild.
	 */
	private int buttonsPos;
	private static final int BTNPOS_UPPER = 0;
	private static final int BTNPOS_LOWER = 1;

	/**
	 * Side of each position check box; subtracting it from the screen width or height puts a box
	 * flush against the right or bottom edge, e.g. width 427 gives x = 416 for the right boxes and
	 * (427-11)/2 = 208 for the centre ones.
	 */
	private final int boxWidth = 11;

	/**
	 * Control ids; func_146284_a tests the check-box id range first, so these must not fall
	 * between HudPos.TOPLEFT and HudPos.CENTERLEFT.
	 */
	private static final int BTN_HUDINFO = 10;
	private static final int BTN_ALIGN = 11;
	private static final int SLD_HUD_SCALE = 12;
	private static final int BTN_RESET = 13;
	private static final int BTN_DONE = 14;

	public GuiHudPosAdjuster(GuiScreen parent) {
		parentScreen = parent;
	}

	@Override
	public void func_73866_w_() {
		// positions
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.TOPLEFT, 0, 0, "", isSelected(HudPos.TOPLEFT)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.TOPCENTER, (field_146294_l-boxWidth)/2, 0, "", isSelected(HudPos.TOPCENTER)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.TOPRIGHT, field_146294_l-boxWidth, 0, "", isSelected(HudPos.TOPRIGHT)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.CENTERRIGHT, field_146294_l-boxWidth, (field_146295_m-boxWidth)/2, "", isSelected(HudPos.CENTERRIGHT)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.BOTTOMRIGHT, field_146294_l-boxWidth, field_146295_m-boxWidth, "", isSelected(HudPos.BOTTOMRIGHT)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.BOTTOMCENTER, (field_146294_l-boxWidth)/2, field_146295_m-boxWidth, "", isSelected(HudPos.BOTTOMCENTER)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.BOTTOMLEFT, 0, field_146295_m-boxWidth, "", isSelected(HudPos.BOTTOMLEFT)));
		this.field_146292_n.add(new GuiCheckBoxEx(HudPos.CENTERLEFT, 0, (field_146295_m-boxWidth)/2, "", isSelected(HudPos.CENTERLEFT)));

		// The layout side is recorded before placing so the draw method can compare against it.
		buttonsPos = getButtonsPos();
		placeButtons(buttonsPos);
		super.func_73866_w_();
	}

	/**
	 * Both lists are emptied before re-running the layout, otherwise every control and the
	 * description label would be added a second time.
	 */
	private void reinitGui() {
		this.field_146292_n.clear();
		this.field_146293_o.clear();
		this.func_73866_w_();
	}

	/**
	 * Controls sit in one column of five rows, 22 pixels apart, with the wrapped description to
	 * their right; on a 427-wide screen ox = (427-310)/2 = 58 and the label starts at 58+102+10 =
	 * 170.
	 */
	private void placeButtons(int pos) {
		// Definition of Button positions
		final int space = 10;
		final int btnWidth = 100;
		final int btnHeight = 20;
		final int gridWidth = btnWidth + 2;
		final int gridHeight = btnHeight + 2;
		final int entireWidth = 310;
		// 310 - (102 + 10) = 198 pixels for the description text.
		final int labelWidth = entireWidth-(gridWidth+space);
		int ox, oy;
		switch(pos) {
			case BTNPOS_LOWER: // lower
				ox = (field_146294_l - entireWidth) / 2;
				// The lower layout starts just under the middle; with height 240, oy = 128 and the
				// fifth row spans 216 to 236.
				oy = field_146295_m / 2 + 8;
				break;
			case BTNPOS_UPPER: // upper
			default:
				ox = (field_146294_l - entireWidth)/2;
				oy = 12;
		}
		// The description is wrapped to labelWidth and each resulting line becomes a row of the
		// label.
		List<String> desc = field_146289_q.func_78271_c(I18n.func_135052_a("fpsreducer.config.hudPosAdj.description"), labelWidth);
		GuiLabelEx guiLabel = new GuiLabelEx(field_146289_q, 20, ox + gridWidth + space, oy + 1, labelWidth, 10, -1);
		for (String line : desc) {
			guiLabel.func_175202_a(line);
		}
		this.field_146293_o.add(guiLabel);
		// add buttons
		this.field_146292_n.add(new GuiButton(BTN_HUDINFO, ox, oy, btnWidth, btnHeight, I18n.func_135052_a("fpsreducer.config.hudPosAdj.hudInfo." + CommonConfig.currentConfig.hudInfo)));
		GuiButton btnAlign = new GuiButton(BTN_ALIGN, ox, oy+gridHeight, btnWidth, btnHeight, I18n.func_135052_a("fpsreducer.config.hudPosAdj.alignment." + CommonConfig.currentConfig.curHudPos.alignment));
		// Alignment can only be changed while hudInfo is non-zero.
		btnAlign.field_146124_l = CommonConfig.currentConfig.hudInfo != 0;
		this.field_146292_n.add(btnAlign);
		final double minScale = 0.1F;
		final double maxScale = 2;
		// Slider changes are sent back into func_146284_a, so the slider is handled by the same
		// switch as the buttons.
		GuiSliderEx guiSliderScale = new GuiSliderEx(SLD_HUD_SCALE, ox, oy+gridHeight*2, btnWidth, btnHeight, I18n.func_135052_a("fpsreducer.config.menu.hudScale") + ": ", "",
				minScale, maxScale, CommonConfig.currentConfig.hudScale, true, true, null, -1, (slider) -> this.func_146284_a(slider));
		this.field_146292_n.add(guiSliderScale);
		this.field_146292_n.add(new GuiButton(BTN_RESET, ox, oy + gridHeight*3, btnWidth, btnHeight, I18n.func_135052_a("fpsreducer.config.hudPosAdj.reset")));
		this.field_146292_n.add(new GuiButton(BTN_DONE, ox, oy + gridHeight*4, btnWidth, btnHeight, I18n.func_135052_a("fpsreducer.config.menu.returnToGame")));
	}

	/**
	 * Returns the upper layout when the HUD's Y is below the middle of the screen and the lower
	 * one otherwise, keeping the controls on the other half from the HUD.
	 */
	private int getButtonsPos() {
		/*
				1(0x01)********2(0x02)********3(0x03)
				*                              *
				*                              *
				8(0x08)                        4(0x04)
				*                              *
				*                              *
				7(0x07)********6(0x06)********5(0x05)
		 */
		if (Hud.getInstance().getPosY() > this.field_146295_m/2) {
			return BTNPOS_UPPER;
		}
		return BTNPOS_LOWER;
	}

	private boolean isSelected(int pos) {
		return CommonConfig.currentConfig.curHudPos.id == pos;
	}

	public void func_146284_a(GuiButton button) {
		// check boxes
		if (button.field_146127_k >= HudPos.TOPLEFT && button.field_146127_k <= HudPos.CENTERLEFT) {
			for (GuiButton checkBox : this.field_146292_n) {
				if (checkBox instanceof GuiCheckBoxEx)
					((GuiCheckBoxEx) checkBox).setIsChecked(false);
			}
			((GuiCheckBoxEx)button).setIsChecked(true);
			CommonConfig.currentConfig.setHudReferencePos(button.field_146127_k);
			Hud.getInstance().updateAlignOffset();
			CommonConfig.saveCurrentConfig();
			reinitGui();
		}

		// Buttons
		switch(button.field_146127_k) {
			case BTN_HUDINFO:
				// Info mode steps through 1 to 5 and wraps: 3 becomes 4, 5 or more becomes 1, and
				// 0 becomes 1, so this button never brings it back to 0.
				if (CommonConfig.currentConfig.hudInfo >= 5) {
					CommonConfig.currentConfig.hudInfo = 1;
				} else {
					CommonConfig.currentConfig.hudInfo++;
				}
				Hud.getInstance().updateHudText();
				CommonConfig.saveCurrentConfig();
				reinitGui();
				break;
			case BTN_ALIGN:
				// Alignment cycles left, right, centre.
				if (CommonConfig.currentConfig.curHudPos.alignment >= HudPos.HUD_ALIGN_CENTER) {
					CommonConfig.currentConfig.curHudPos.alignment = HudPos.HUD_ALIGN_LEFT;
				} else {
					CommonConfig.currentConfig.curHudPos.alignment++;
				}
				Hud.getInstance().updateAlignOffset();
				CommonConfig.saveCurrentConfig();
				reinitGui();
				break;
			case SLD_HUD_SCALE:
				GuiSliderEx slider = (GuiSliderEx) button;
				// Scale is cut to one decimal by truncation, e.g. 1.27 becomes (int)12.7 = 12,
				// then 1.2.
				CommonConfig.currentConfig.hudScale = (double) ((int) (slider.getValue() * 10)) / 10;
				// Saving waits for the call made on release, which arrives with dragging false;
				// there is no reinitGui here, so the slider being dragged is not replaced.
				if (!slider.dragging) {
					CommonConfig.saveCurrentConfig();
				}
				break;
			case BTN_RESET:
				CommonConfig.currentConfig.resetHudOffsetsAndAlignments();
				Hud.getInstance().updateAlignOffset();
				CommonConfig.saveCurrentConfig();
				reinitGui();
				break;
			case BTN_DONE:
				CommonConfig.saveCurrentConfig();
				// With no parent screen, mc.func_71381_h() is also called once the screen is
				// switched.
				mc.func_147108_a(parentScreen);
				if (parentScreen == null)
					mc.func_71381_h();
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		float cur_zLevel = this.field_73735_i;
		this.field_73735_i = -20; // draw the background at a low z level
		this.func_146276_q_();
		this.field_73735_i = cur_zLevel;
		// The box position is refreshed for the current screen size before the connecting line and
		// the box are drawn.
		Hud.getInstance().updateBoxPosition(field_146294_l, field_146295_m);
		Hud.getInstance().drawLineToHudBox(field_146294_l, field_146295_m);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Drawn after super so the box sits over the controls; it also receives the drag flag.
		Hud.getInstance().drawHudBox(field_146294_l, field_146295_m, mouseX, mouseY, dragging);
		// Rebuild when a drag or a key nudge has moved the HUD across the middle, so the controls
		// switch sides.
		if (buttonsPos != getButtonsPos()) {
			reinitGui();
		}
	}

	/**
	 * Draws the box's current coordinates as text at (20, 20).
	 */
	private void printBoxOffset(int pos) {
		String hudCoord = "X=" + Hud.getInstance().getBoxPosX() + ", Y=" + Hud.getInstance().getBoxPosY();
		this.field_146289_q.func_175063_a(hudCoord, 20.0F, 20.0F, -1);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// A press counts as a drag start only if the mouse is over the HUD box; the buttons then
		// get no click, so the box can still be grabbed where it overlaps a control.
		dragging = Hud.getInstance().isMouseOver();
		clickedPosX = mouseX;
		clickedPosY = mouseY;
		if (!dragging) {
			super.func_73864_a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (dragging) {
			// The whole drag is committed at release, e.g. a press at (100, 50) and a release at
			// (130, 45) add 30 to offsetX and -5 to offsetY; the drag offset is then zeroed so the
			// preview shift is not applied on top of the stored one.
			CommonConfig.currentConfig.curHudPos.offsetX += mouseX - clickedPosX;
			CommonConfig.currentConfig.curHudPos.offsetY += mouseY - clickedPosY;
			Hud.getInstance().setDragOffset(0,0);
			CommonConfig.saveCurrentConfig();
		}
		dragging = false;
		super.func_146286_b(mouseX, mouseY, state);
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		if (dragging) {
			// During a drag only the Hud's temporary drag offset moves; the config is untouched
			// until release.
			Hud.getInstance().setDragOffset(mouseX - clickedPosX, mouseY - clickedPosY);
		}
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}

	@Override
	public void func_146280_a(Minecraft mc, int width, int height) {
		// Only labels are cleared here; the layout run adds a fresh description label each time,
		// so an old one would otherwise remain beside it.
		this.field_146293_o.clear();
		super.func_146280_a(mc, width, height);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Escape leaves the screen but does not return early, so the config is still saved below.
		if(keyCode == Keyboard.KEY_ESCAPE) {
			mc.func_147108_a(parentScreen);
			if (parentScreen == null)
				mc.func_71381_h();
		}

		// Nudging is ignored mid-drag, since the release adds the drag delta to these same
		// offsets.
		if (dragging) {return;}
		switch(keyCode) {
			case Keyboard.KEY_UP:
			case Keyboard.KEY_W:
				// Each key moves the HUD one pixel; Y grows downward, so up decrements it.
				CommonConfig.currentConfig.curHudPos.offsetY--;
				break;
			case Keyboard.KEY_RIGHT:
			case Keyboard.KEY_D:
				CommonConfig.currentConfig.curHudPos.offsetX++;
				break;
			case Keyboard.KEY_DOWN:
			case Keyboard.KEY_S:
				CommonConfig.currentConfig.curHudPos.offsetY++;
				break;
			case Keyboard.KEY_LEFT:
			case Keyboard.KEY_A:
				CommonConfig.currentConfig.curHudPos.offsetX--;
				break;
		}
		// Saved after every key, including keys that changed nothing.
		CommonConfig.saveCurrentConfig();
	}
}
