// Stand-in for the host (Minecraft 1.12.2): the in-game overlay, here its chat.
package net.minecraft.client.gui;

public class GuiIngame {
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat func_146158_b() { return chat; }
}
