/*
 * On the first client-side world load, shows a chat line with three clickable options that run the
 * /fpsreducer default, off or gui commands. It appears only when a per-player config exists and
 * has the inquiry option on. The done flag is set on the first qualifying load whether or not the
 * message was shown, so the message is never offered on later loads.
 */
package bre.fpsreducer.handler;

import bre.fpsreducer.config.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WorldLoadEventHandler {

	private boolean done = false;

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
    	// Only worlds with the remote flag set count, so the server-side world in singleplayer
    	// does not trigger this.
    	if (event.getWorld().field_72995_K) {
	    	if(!done && CommonConfig.isPlayerConfig() && CommonConfig.playerConfig.inquireInitSetting) {
	    		Minecraft mc = Minecraft.func_71410_x();

	    		TextComponentString quickConfigMsg = new TextComponentString(TextFormatting.GREEN + "FPS Reducer: " + TextFormatting.RESET + "EZ init config ");
	    		TextComponentString textDefault = new TextComponentString(TextFormatting.AQUA + "[Default]" + TextFormatting.RESET);
	    		TextComponentString textOff = new TextComponentString(TextFormatting.AQUA + "[OFF]" + TextFormatting.RESET);
	    		TextComponentString textGUI = new TextComponentString(TextFormatting.AQUA + "[Open GUI]" + TextFormatting.RESET);
	    		textDefault.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/fpsreducer default"));
	    		textOff.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/fpsreducer off"));
	    		textGUI.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/fpsreducer gui"));
	    		// The options and the plain separators are appended as siblings in order, and the
	    		// result is printed to the chat GUI.
	    		mc.field_71456_v.func_146158_b().func_146227_a(quickConfigMsg.func_150257_a(textDefault).func_150258_a(", ").func_150257_a(textOff).func_150258_a(" or ").func_150257_a(textGUI).func_150258_a("."));
	    	}
	   		done = true;
    	}
    }
}
