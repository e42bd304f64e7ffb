// Stand-in for the host (Forge 1.12.2): a slider button from minValue to maxValue, told to its ISlider on each change.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
	public interface ISlider {
		void onChangeSliderValue(GuiSlider slider);
	}

	/** The knob's place from 0 to 1. */
	public double sliderValue;
	public double minValue, maxValue;
	public String dispString, suffix;
	public boolean dragging, showDecimal, drawString;
	/**
	 * Stays 1 unless set, unlike Forge's constructor, which sets it from the starting value's
	 * decimals, up to four, or to 0 without decimals.
	 */
	public int precision = 1;
	public ISlider parent;

	public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suf, double minVal, double maxVal,
			double currentVal, boolean showDec, boolean drawStr, ISlider par) {
		super(id, x, y, width, height, prefix);
		dispString = prefix;
		suffix = suf == null ? "" : suf;
		minValue = minVal;
		maxValue = maxVal;
		sliderValue = (currentVal - minVal) / (maxVal - minVal);
		showDecimal = showDec;
		drawString = drawStr;
		parent = par;
		field_146126_j = drawStr ? dispString + valueText() + suffix : "";
	}

	private String valueText() {
		if (!showDecimal) return Integer.toString(getValueInt());
		double scale = Math.pow(10, precision);
		return Double.toString(Math.floor(getValue() * scale) / scale);
	}

	public double getValue() { return sliderValue * (maxValue - minValue) + minValue; }

	public int getValueInt() { return (int) Math.round(getValue()); }

	public void updateSlider() {
		sliderValue = Math.max(0, Math.min(1, sliderValue));
		if (drawString) field_146126_j = dispString + valueText() + suffix;
		if (parent != null) parent.onChangeSliderValue(this);
	}

	private void moveTo(int mouseX) {
		sliderValue = (mouseX - (field_146128_h + 4)) / (double) (field_146120_f - 8);
		updateSlider();
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
		dragging = true;
		moveTo(mouseX);
		return true;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (dragging) moveTo(mouseX);
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) { dragging = false; }
}
