// Stand-in for the host (Minecraft 1.12.2): who runs a command.
package net.minecraft.command;

public interface ICommandSender {}
