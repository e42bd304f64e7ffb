/*
 * Receives Forge configuration-changed events and tests whether each one belongs to the mod ID
 * fpsreducer.
 */
package bre.fpsreducer.handler;

import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ConfigChangedEventHandler {

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs)
    {
		if (eventArgs.getModID().equals("fpsreducer"))
		{
		}
    }
}
