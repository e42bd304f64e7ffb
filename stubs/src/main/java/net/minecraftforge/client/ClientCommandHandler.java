// Stand-in for the host (Forge 1.12.2): runs "/name args" with the registered client command; a command error goes to chat.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ClientCommandHandler {
	public static final ClientCommandHandler instance = new ClientCommandHandler();
	private final Map<String, CommandBase> commands = new HashMap<>();

	public void func_71560_a(CommandBase command) { commands.put(command.func_71517_b(), command); }

	/** Returns 0 when no client command has the name, so that the line goes on to the server. */
	public int func_71556_a(ICommandSender sender, String line) {
		// Drops the first character unconditionally and posts no CommandEvent, unlike Forge, which
		// strips only a leading slash and lets listeners cancel.
		String[] words = line.substring(1).split(" ");
		CommandBase command = commands.get(words[0]);
		if (command == null) return 0;
		try {
			if (command.func_82362_a() > 0) // the player's own permission level on a client is 0
				throw new CommandException("You do not have permission to use this command");
			command.func_184881_a(null, sender, Arrays.copyOfRange(words, 1, words.length));
		} catch (CommandException e) {
			Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(
					new TextComponentString(TextFormatting.RED + I18n.func_135052_a(e.getMessage(), e.args)));
		}
		return 1;
	}
}
