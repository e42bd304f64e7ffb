/*
 * Subclass of Forge's GuiSlider whose constructor passes all thirteen arguments on unchanged.
 */
package bre.fpsreducer.gui;

import net.minecraftforge.fml.client.config.GuiSlider;

/**
 * The mod's base for its sliders.
 */
public class GuiSliderFix extends GuiSlider
{
	public GuiSliderFix(int id, int xPos, int yPos, int width, int height, String prefix, String suf,
						double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, GuiSlider.ISlider par)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, par);
	}
}
