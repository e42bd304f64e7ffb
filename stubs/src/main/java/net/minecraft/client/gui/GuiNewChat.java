// Stand-in for the host (Minecraft 1.12.2): the chat lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextComponentString;

public class GuiNewChat {
	public final List<TextComponentString> lines = new ArrayList<>();

	public void func_146227_a(TextComponentString line) { lines.add(line); }
}
