/*
 * Reacts to the mod's two key bindings on every key input. One opens the mod's GUI at the player's
 * position. The other forces the idle FPS reduction through WakeupEventHandler and raises a static
 * flag, so that handler does not treat this key press as activity.
 */
package bre.fpsreducer.handler;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.mod_FpsReducer;
import bre.fpsreducer.proxy.ClientProxy;
import bre.fpsreducer.utils.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class KeyBindEventHandler {

	private Minecraft mc = Minecraft.func_71410_x();
	public static boolean forceIdleKeyPressed = false;

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (ClientProxy.openGuiKey.func_151468_f() && mc.field_71439_g != null) {
			// The player's double coordinates are converted to ints because openGui takes integer
			// positions.
			int x = MathHelper.func_76143_f(mc.field_71439_g.field_70165_t);
			int y = MathHelper.func_76143_f(mc.field_71439_g.field_70163_u);
			int z = MathHelper.func_76143_f(mc.field_71439_g.field_70161_v);
 			mc.field_71439_g.openGui(mod_FpsReducer.instance, 0, mc.field_71441_e, x, y, z);
        }
        if (ClientProxy.forceIdleKey.func_151468_f()) {
        	Logger.debug("forceIdleKey pressed.");
        	// The flag is raised only while the reducer is enabled, so a press while disabled
        	// leaves no pending skip behind.
        	if (CommonConfig.currentConfig.enableFpsReducer) {
            	WakeupEventHandler.INSTANCE.forceReduceFPS("forceIdleKey pressed.");
            	forceIdleKeyPressed = true;
        	}
        }
    }
}
