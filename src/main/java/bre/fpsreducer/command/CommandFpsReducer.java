/*
 * Runs the client command, which accepts exactly one word: default resets the settings in use, off
 * disables the reducer, and gui opens the settings screen. Any other input throws the usage error
 * before anything is changed or saved. A valid word always ends the same way: the prompt flag is
 * cleared, the settings in use are saved, and the chat line keyed by that word is printed.
 */
package bre.fpsreducer.command;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.gui.GuiConfigScreen;
import bre.fpsreducer.utils.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;

/**
 * The client command /fpsreducer default|off|gui, also run by the first-world prompt. Each answer clears the
 * prompt's flag where the player settings are in use.
 */
public class CommandFpsReducer extends CommandBase {

	@Override
	public String func_71517_b() {
		return "fpsreducer";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "fpsreducer.command.usage";
	}

	/** Every player may use a client command. */
	@Override
	public int func_82362_a() {
		return 0;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// No words, or two or more, give the empty string, which falls to the default case and so
		// to the usage error.
		String arg = args.length == 1 ? args[0] : "";
		switch (arg) {
			case "default":
				CommonConfig.resetCurrentConfig();
				break;
			case "off":
				CommonConfig.currentConfig.enableFpsReducer = false;
				break;
			case "gui":
				// The game closes the chat screen right after the line is sent, so the screen opens at the next tick.
				Minecraft mc = Minecraft.func_71410_x();
				mc.func_152344_a(() -> mc.func_147108_a(new GuiConfigScreen(null)));
				break;
			default:
				// Thrown before the shared steps below, so a wrong word saves nothing and leaves
				// the first-world prompt in place.
				throw new WrongUsageException(func_71518_a(sender));
		}
		// This runs after resetCurrentConfig, which sets inquireInitSetting back to true, so
		// default also stops the prompt.
		if (CommonConfig.isPlayerConfig())
			CommonConfig.playerConfig.inquireInitSetting = false;
		CommonConfig.saveCurrentConfig();
		Logger.addChatMsg(I18n.func_135052_a("fpsreducer.command." + arg));
	}
}
