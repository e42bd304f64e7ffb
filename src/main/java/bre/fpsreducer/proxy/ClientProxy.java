/*
 * Runs once from the mod's init. It creates and registers the two key bindings, puts one object of
 * each event handler on Forge's event bus, registers itself as the gui handler and adds the chat
 * command. The key bindings are kept in static fields so other code can reach them after init.
 * Asked for gui id 0 on the client, it returns a settings screen with no parent, so closing that
 * screen returns to the game.
 */
package bre.fpsreducer.proxy;

import bre.fpsreducer.command.CommandFpsReducer;
import bre.fpsreducer.gui.GuiConfigScreen;
import bre.fpsreducer.handler.ConfigChangedEventHandler;
import bre.fpsreducer.handler.GuiOpenEventHandler;
import bre.fpsreducer.handler.KeyBindEventHandler;
import bre.fpsreducer.handler.OverlayEventHandler;
import bre.fpsreducer.handler.WakeupEventHandler;
import bre.fpsreducer.handler.WorldLoadEventHandler;
import bre.fpsreducer.mod_FpsReducer;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import org.lwjgl.input.Keyboard;

/**
 * Sets up the client: the two keys, the event handlers, the settings screen as gui id 0 and the chat command.
 */
public class ClientProxy implements IGuiHandler {
	public static KeyBinding openGuiKey;
	public static KeyBinding forceIdleKey;

	public void init() {
		// O and P: keys that the game itself does not use.
		openGuiKey = new KeyBinding("fpsreducer.key.openGui", Keyboard.KEY_O, "fpsreducer.key.category");
		forceIdleKey = new KeyBinding("fpsreducer.key.forceIdle", Keyboard.KEY_P, "fpsreducer.key.category");
		ClientRegistry.registerKeyBinding(openGuiKey);
		ClientRegistry.registerKeyBinding(forceIdleKey);

		// WakeupEventHandler goes on the bus through its shared INSTANCE; the others go on as new
		// objects.
		MinecraftForge.EVENT_BUS.register(WakeupEventHandler.INSTANCE);
		MinecraftForge.EVENT_BUS.register(new KeyBindEventHandler());
		MinecraftForge.EVENT_BUS.register(new OverlayEventHandler());
		MinecraftForge.EVENT_BUS.register(new GuiOpenEventHandler());
		MinecraftForge.EVENT_BUS.register(new WorldLoadEventHandler());
		MinecraftForge.EVENT_BUS.register(new ConfigChangedEventHandler());

		// Uses mod_FpsReducer.instance, which Forge fills through @Mod.Instance before init runs.
		NetworkRegistry.INSTANCE.registerGuiHandler(mod_FpsReducer.instance, this);
		ClientCommandHandler.instance.func_71560_a(new CommandFpsReducer());
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// No server-side element is ever given.
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return id == 0 ? new GuiConfigScreen(null) : null;
	}
}
