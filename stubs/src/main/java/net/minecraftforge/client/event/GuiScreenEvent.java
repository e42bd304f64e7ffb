// Stand-in for the host (Forge 1.12.2): posted before an open screen handles a mouse or keyboard event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Holds no screen, unlike Forge's GuiScreenEvent, whose getGui returns the open one.
 */
public class GuiScreenEvent extends Event {
	public static class MouseInputEvent extends GuiScreenEvent {
		public static class Pre extends MouseInputEvent {}
	}

	public static class KeyboardInputEvent extends GuiScreenEvent {
		public static class Pre extends KeyboardInputEvent {}
	}
}
