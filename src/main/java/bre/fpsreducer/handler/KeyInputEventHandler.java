package bre.fpsreducer.handler;

import bre.fpsreducer.KeyBindingHelper;
import bre.fpsreducer.gui.GuiConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class KeyInputEventHandler
{
	private Minecraft mc = Minecraft.func_71410_x();

	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event)
	{
		if(event.phase == TickEvent.Phase.START)
		{
			if(KeyBindingHelper.openGuiKey.func_151470_d())
			{
				mc.func_147108_a(new GuiConfigScreen(null));
			}
		}
	}
	
}
