/*
 * Records whether the screen being opened is the chat screen, in a static flag that other code can
 * read.
 */
package bre.fpsreducer.handler;

import net.minecraft.client.gui.GuiChat;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiOpenEventHandler {
	public static boolean guiChatOpened = false;

	@SubscribeEvent
	public void onGuiOpenEvent (GuiOpenEvent event) {
		// Any other screen, or a null screen when a GUI closes, fails instanceof and clears the
		// flag.
		if (event.getGui() instanceof GuiChat) {
			guiChatOpened = true;
		}
		else
			guiChatOpened = false;
	}

}
