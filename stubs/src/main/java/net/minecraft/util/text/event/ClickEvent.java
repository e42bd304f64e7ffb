// Stand-in for the host (Minecraft 1.12.2): what clicking a part of a chat line does.
package net.minecraft.util.text.event;

public class ClickEvent {
	/**
	 * Only RUN_COMMAND of the real actions exists.
	 */
	public enum Action { RUN_COMMAND }

	public final Action action;
	public final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}
}
