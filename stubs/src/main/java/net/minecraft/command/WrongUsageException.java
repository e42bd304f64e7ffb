// Stand-in for the host (Minecraft 1.12.2): a command given the wrong arguments.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... args) { super(message, args); }
}
