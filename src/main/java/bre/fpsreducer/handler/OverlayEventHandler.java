/*
 * Counts text-overlay render passes as frames. About once per second it turns the count into an
 * FPS figure and samples CPU load using the configured thread and type settings. Both values go to
 * the HUD, which is then drawn. The counter and timestamp are instance fields, so each measurement
 * window spans many events.
 */
package bre.fpsreducer.handler;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.gui.Hud;
import bre.fpsreducer.utils.ModLib;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class OverlayEventHandler {

	private int fpsCounter = 0;
	private long prevUpdateTime = 0;
    private Minecraft mc;

	public OverlayEventHandler()
	{
		mc = Minecraft.func_71410_x();
	}

	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent.Post event)
	{
		// Only the TEXT element is counted, so each rendered frame adds one to the counter.
		if (event.getType() != RenderGameOverlayEvent.ElementType.TEXT)
			return;

		if (!CommonConfig.currentConfig.hudEnabled)
			return;

		fpsCounter++;
		long elapsedTime = System.currentTimeMillis() - prevUpdateTime;
		if (elapsedTime >= 1000L)
		{
			// The count is scaled to one second, e.g. 60 frames over 1250 ms gives
			// 60*(1000/1250)=48.
			int curFPS = (int)((fpsCounter)*(1000F/elapsedTime));
			fpsCounter = 0;
			double cpuLoad;
			if (CommonConfig.globalConfig.cpuUsageThread == 0)
				cpuLoad = ModLib.getThreadCpuUsage(CommonConfig.globalConfig.cpuUsageType == 1);
			else
				cpuLoad = ModLib.getCpuUsage(CommonConfig.globalConfig.cpuUsageType == 1);
			Hud.getInstance().setFPSCPUData(curFPS, cpuLoad);
			Hud.getInstance().updateHudText();
			prevUpdateTime = System.currentTimeMillis();
		}

        // Drawing is skipped while this game-settings flag is set, but the FPS and CPU data above
        // still update.
        if(!mc.field_71474_y.field_74330_P)
        	Hud.getInstance().drawHud(event.getResolution().func_78326_a(), event.getResolution().func_78328_b());
	}
}
