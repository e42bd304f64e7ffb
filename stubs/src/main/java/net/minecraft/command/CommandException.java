// Stand-in for the host (Minecraft 1.12.2): a command's error, a lang key with its arguments.
package net.minecraft.command;

public class CommandException extends Exception {
	public final Object[] args;

	public CommandException(String message, Object... args) {
		super(message);
		this.args = args;
	}
}
