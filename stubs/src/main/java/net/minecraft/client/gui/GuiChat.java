// Stand-in for the host (Minecraft 1.12.2): the chat screen; the stand-in start sends its lines.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {}
