/*
 * Time slider whose integer positions 1 to 44 map piecewise-linearly onto seconds, with small
 * steps for short times and large steps for long ones. The top position means off, or 0 seconds.
 * The label shows mm:ss or the translated OFF text.
 */
package bre.fpsreducer.gui;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiSlider;

public class GuiSliderFlexibleTime extends GuiSliderFix
{
	private static final int MAXVAL = 44;
	/**
	 * Segment i maps positions minVal[i]..maxVal[i] onto minSec[i]..maxSec[i]: 1-10 to 1-10 s,
	 * 11-20 to 15-60 s, 21-28 to 90-300 s, 29-33 to 360-600 s, and 34-44 to 900-3900 s.
	 */
	private static final int[] minSec = {1, 15, 90, 360, 900};
	private static final int[] maxSec = {10, 60, 300, 600, 3900};
	private static final int[] minVal = {1, 11, 21, 29, 34};
	private static final int[] maxVal = {10, 20, 28, 33, MAXVAL};

	/**
	 * Instances are built here so the stored seconds are first turned into a slider position.
	 */
	public static GuiSliderFlexibleTime getInstance(int id, int xPos, int yPos, int width, int height, String prefix, int currentSec, GuiSlider.ISlider sliderAction) {
		double currentVal = time2Val(currentSec);
		return new GuiSliderFlexibleTime(id, xPos, yPos, width, height, prefix, currentVal, sliderAction);
	}

	private GuiSliderFlexibleTime(int id, int xPos, int yPos, int width, int height, String prefix, double currentVal, GuiSlider.ISlider sliderAction)
	{
		super(id, xPos, yPos, width, height, prefix, null, 1, MAXVAL, currentVal, false, true, sliderAction);
		setText(val2Time(currentVal));
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		super.func_146118_a(mouseX, mouseY);
		parent.onChangeSliderValue(this);
	}

	private void setText(int time) {
			if (drawString) {
				if (time == 0) {
					this.field_146126_j = dispString + I18n.func_135052_a("fpsreducer.config.OFF");
				} else {
					// e.g. 95 seconds shows as 01:35.
					this.field_146126_j = String.format("%s%02d:%02d", dispString, time/60, time%60);
				}
			}
	}

	@Override
	public void updateSlider() {
		super.updateSlider();
		int time = getTimeSec();
		setText(time);
	}

	public int getTimeSec() {
		// Read from the integer slider position, so the result is always one of the positions'
		// mapped times.
		int val = this.getValueInt();
		return val2Time(val);
	}

	private int val2Time(double val) {
		// Position 44 always means off, before any segment is tried.
		if (val == MAXVAL) return 0;
		int idx = 0;
		for (int i=0; i< maxVal.length; i++) {
			if (val <= maxVal[i]) {
				idx = i;
				break;
			}
		}
		// e.g. position 15 lies in segment 1: 15 + (15-11) * 45/9 = 35 seconds; position 43 gives
		// 900 + 9 * 300 = 3600.
		double time = minSec[idx] + (val-minVal[idx]) * ((double)(maxSec[idx]-minSec[idx])/(maxVal[idx]-minVal[idx]));
		return (int) Math.round(time);
	}

	private static double time2Val(int sec) {
		// Zero seconds maps to the off position.
		if (sec == 0) return MAXVAL;
		int idx = 0;
		for (int i=0; i< maxSec.length; i++) {
			if (sec <= maxSec[i]) {
				idx = i;
				break;
			}
		}
		// Inverse of val2Time, left unrounded; e.g. 100 seconds falls in segment 2: (100-90)/210 *
		// 7 + 21 ≈ 21.33.
		double val = (double)(sec - minSec[idx])/(maxSec[idx]-minSec[idx]) * (maxVal[idx]-minVal[idx]) + minVal[idx];
		return val;
	}
}
