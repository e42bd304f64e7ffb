/*
 * Opens a GuiConfigScreen at the start of each client tick while ClientProxy.openGuiKey's
 * func_151470_d returns true.
 */
package bre.fpsreducer.handler;

import bre.fpsreducer.proxy.ClientProxy;
import bre.fpsreducer.gui.GuiConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class KeyInputEventHandler
{
	private Minecraft mc = Minecraft.func_71410_x();

	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event)
	{
		// ClientTickEvent fires in both START and END phases, so this check stops the screen from
		// being opened twice in one tick.
		if(event.phase == TickEvent.Phase.START)
		{
			if(ClientProxy.openGuiKey.func_151470_d())
			{
				mc.func_147108_a(new GuiConfigScreen(null));
			}
		}
	}
	
}
