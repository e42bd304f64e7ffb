/*
 * Slider that marks chosen values in its text. When the shown value equals normalVal, "
 * (normalStr)" is appended, and when it equals specialVal the text after the prefix is replaced by
 * specialStr. The text is rebuilt after each update of the parent class, and the listener is
 * notified again on release.
 */
package bre.fpsreducer.gui;

import net.minecraftforge.fml.client.config.GuiSlider;

public class GuiSliderEx extends GuiSliderFix
{
	private String normalStr;
	private double normalVal;
	private String specialStr = null;
	private double specialVal;

	public GuiSliderEx(int id, int xPos, int yPos, int width, int height, String prefix, String suf,
					   double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, String normalStr, double normalVal, GuiSlider.ISlider par)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, par);
		this.normalStr = normalStr;
		this.normalVal = normalVal;
		// With decimals shown, precision is one place, matching the truncation in setText.
		if (showDecimal) precision = 1;
		setText();
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		super.func_146118_a(mouseX, mouseY);
		// The parent is told once more when the slider is let go, now with dragging false, so it
		// can save the final value.
		parent.onChangeSliderValue(this);
	}

	@Override
	public void updateSlider() {
		super.updateSlider();
		setText();
	}

	private void setText() {
		if (showDecimal) {
			// The shown value is truncated to one decimal before comparing, e.g. sliderValue 0.5
			// on a 0.1 to 2 range gives 1.05, then (int)10.5 = 10, then 1.0.
			float val = (float) ((int) (((this.sliderValue * (this.maxValue - this.minValue)) + this.minValue)*10)) / 10;
			if (drawString && normalStr != null && val == normalVal) {
				this.field_146126_j += " (" + normalStr + ")";
			}
			// Checked after the normal marker, so a value matching both shows only the special
			// text.
			if (drawString && specialStr != null && val == specialVal) {
				this.field_146126_j = dispString + specialStr;
			}
		} else {
			// Without decimals the value is rounded, and normalVal and specialVal are rounded the
			// same way before comparing.
			int val = (int)Math.round(this.sliderValue * (this.maxValue - this.minValue) + this.minValue);
			if (drawString && normalStr != null && val == Math.round(normalVal)) {
				this.field_146126_j += " (" + normalStr + ")";
			}
			if (drawString && specialStr != null && val == Math.round(specialVal)) {
				this.field_146126_j = dispString + specialStr;
			}
		}
	}

	/**
	 * Builder-style setter; the special text only appears once both it and specialVal are set and
	 * the text is refreshed, e.g. through updateSliderString.
	 */
	public GuiSliderEx setSpecialStr(String str) {
		this.specialStr = str;
		return this;
	}

	public GuiSliderEx setSpecialVal(double val) {
		this.specialVal = val;
		return this;
	}

	public GuiSliderEx updateSliderString()
	{
		this.updateSlider();
		return this;
	}
}
