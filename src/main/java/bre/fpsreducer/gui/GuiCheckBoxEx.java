/*
 * Subclass of Forge's GuiCheckBox whose constructor passes every argument on unchanged.
 */
package bre.fpsreducer.gui;

import net.minecraftforge.fml.client.config.GuiCheckBox;

/**
 * The mod's check box, used for the anchor boxes of the HUD position screen.
 */
public class GuiCheckBoxEx extends GuiCheckBox
{
	public GuiCheckBoxEx(int id, int xPos, int yPos, String displayString, boolean isChecked)
	{
		super(id, xPos, yPos, displayString, isChecked);
	}
}
