/*
 * Decides on each client tick whether the player is idle, and if so swaps the frame-rate limit for
 * the configured idle value. Signs of activity reset the idle start time and restore the saved
 * limit. Activity means GUI mouse or keyboard events, new LWJGL event timestamps, movement input,
 * held mouse buttons, or an optional position or rotation change. With no activity,
 * checkWaitingTimer reduces FPS once the waiting time has passed. Losing window focus can reduce
 * FPS and scale down the master volume, and regaining focus restores the volume. The static
 * reduceFPS flag guards the save and restore, so the saved limit is never replaced by the reduced
 * one.
 */
package bre.fpsreducer.handler;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.utils.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class WakeupEventHandler {

	/**
	 * Shared instance that KeyBindEventHandler calls to force a reduction.
	 */
	public static WakeupEventHandler INSTANCE = new WakeupEventHandler();
	private Minecraft mc;
	/**
	 * Top of the frame-limit range; loggingRecoverFps reports this value as unlimited.
	 */
	private int maxFPS;

	private long idleStartTime;
	/**
	 * Limit saved by reduceFPS and written back by recoverFPS.
	 */
	private int currentGameSettingFPS;
	private float currentGameSettingVolume;
    public static boolean reduceFPS = false;
    private boolean stopSound = false;

	/**
	 * Last LWJGL event timestamps seen; a changed value means a new input event arrived.
	 */
	private long prevMouseEventNanoSec;
	private long prevKeyEventNanoSec;

	private long prevMovingEventMilliSec;
	/**
	 * Starts true, so the first inactive tick counts as a change of focus.
	 */
	private boolean prevWindowStatus = true;
	private double prevX;
	private double prevY;
	private double prevZ;
	private float prevRotationYaw;
	private float prevRotationPitch;

	 public WakeupEventHandler()
	 {
		 mc = Minecraft.func_71410_x();
		 maxFPS = (int)GameSettings.Options.FRAMERATE_LIMIT.func_148267_f();
		 Logger.debug("FRAMERATE_LIMIT.getValueMax()=", maxFPS);
	 }

	 @SubscribeEvent
	 public void onMouseInput(GuiScreenEvent.MouseInputEvent.Pre event) {
			int button = Mouse.getEventButton();
			int wheel = Mouse.getEventDWheel();
			// A mouse move alone has button -1 and wheel 0 and does not count here.
			if (button != -1 || wheel != 0) {
				makeWindowStatusActive();
				prevKeyEventNanoSec = Keyboard.getEventNanoseconds();
				prevMouseEventNanoSec = Mouse.getEventNanoseconds();
				resetWaitingTimer();
				recoverFPS("mouse input");
			}
	 }


	 @SubscribeEvent
	 public void onKeyboardInput(GuiScreenEvent.KeyboardInputEvent.Pre event) {
			makeWindowStatusActive();
			prevKeyEventNanoSec = Keyboard.getEventNanoseconds();
			prevMouseEventNanoSec = Mouse.getEventNanoseconds();
			resetWaitingTimer();
			recoverFPS("key pressed event");
	 }

	 private void makeWindowStatusActive() {
		 if (!prevWindowStatus)
			 Logger.debug("Window has been active. (onInputEvent)");
		 prevWindowStatus = true;
		 recoverSound();
	 }

		private boolean checkMoving() {
			int interval = 1000; //1 sec
			long curMovingEventMilliSec = System.currentTimeMillis();
			if ((curMovingEventMilliSec - prevMovingEventMilliSec >= interval) & (mc.field_71439_g != null))
			{
				double mx = mc.field_71439_g.field_70165_t - prevX;
				double my = mc.field_71439_g.field_70163_u - prevY;
				double mz = mc.field_71439_g.field_70161_v - prevZ;
				double movement = mx*mx + my*my + mz*mz;
				Logger.debug("movement:"+Math.sqrt(movement));
				prevX = mc.field_71439_g.field_70165_t;
				prevY = mc.field_71439_g.field_70163_u;
				prevZ = mc.field_71439_g.field_70161_v;
				prevMovingEventMilliSec = curMovingEventMilliSec;
				double threshold = 0.9d;
				return movement >= threshold*threshold;
			}
			else // too frequent movement event
				return false;
		}

		/**
		 * Returns true when the position differs from the stored one and stores the new position.
		 * Because of this, the first call after start reports movement against the initial zeros.
		 */
		private boolean checkMovingSimply() {
			if (mc.field_71439_g != null) {
				if (prevX !=  mc.field_71439_g.field_70165_t || prevY !=  mc.field_71439_g.field_70163_u || prevZ !=  mc.field_71439_g.field_70161_v) {
					prevX = mc.field_71439_g.field_70165_t;
					prevY = mc.field_71439_g.field_70163_u;
					prevZ = mc.field_71439_g.field_70161_v;
					return true;
				}
			}
			return false;
		}

		private boolean checkRotation() {
			if (mc.field_71439_g != null) {
				if (prevRotationYaw != mc.field_71439_g.field_70177_z || prevRotationPitch != mc.field_71439_g.field_70125_A) {
					prevRotationYaw = mc.field_71439_g.field_70177_z;
					prevRotationPitch = mc.field_71439_g.field_70125_A;
					return true;
				}
			}
			return false;
		}


	 @SubscribeEvent
     public void onClientTick(TickEvent.ClientTickEvent event)
     {
 		// Runs only in the START phase, so the checks happen once per tick rather than twice.
 		if (event.phase == TickEvent.Phase.START) {
			checkWakeupEvent();
		}
     }

	private void checkWakeupEvent() {
		// While disabled, the timer is kept fresh, so enabling later begins a full waiting period.
		if (!CommonConfig.currentConfig.enableFpsReducer) {
			resetWaitingTimer();
			recoverFPS("FPS Reducer disabled");
			return;
		}

		if (CommonConfig.currentConfig.reducingInBackground || CommonConfig.currentConfig.suppressSound) {
			boolean curWindowStatus = Display.isActive();
			if (!curWindowStatus) {
				// Reduction and volume suppression happen only on the tick when focus is lost, not
				// on every inactive tick.
				if (curWindowStatus != prevWindowStatus) {
					Logger.debug("Window has been inactive. (onClientTick)");
					prevWindowStatus = curWindowStatus;
					if (CommonConfig.currentConfig.reducingInBackground)
						reduceFPS("Window has been inactive.");
					if (CommonConfig.currentConfig.suppressSound)
						stopSound();
				}
				// In the background, returning here skips every activity check, so nothing
				// recovers FPS until focus returns.
				if (CommonConfig.currentConfig.reducingInBackground)
					return;
			}
			else {
				if (curWindowStatus != prevWindowStatus) {
					Logger.debug("Window has been active. (onClientTick)");
					prevKeyEventNanoSec = Keyboard.getEventNanoseconds(); // keep the idle timer running when focus comes back
					prevMouseEventNanoSec = Mouse.getEventNanoseconds();
					prevWindowStatus = curWindowStatus;
					// After focus returns, FPS stays reduced until one of the activity checks
					// below fires.
					recoverSound();
				}
			}
		}

		// Without a world the limit is always restored.
		if (mc.field_71441_e == null) { //world is null.
			resetWaitingTimer();
			recoverFPS("world is null");
			return;
		}

		// a key pressed
		long currentKeyEventNanoSec = Keyboard.getEventNanoseconds();
		// Timestamps only grow, so a larger value means a key event newer than the last one seen.
		if (currentKeyEventNanoSec > prevKeyEventNanoSec) {
			prevKeyEventNanoSec = currentKeyEventNanoSec;
			if (!KeyBindEventHandler.forceIdleKeyPressed) {
				resetWaitingTimer();
				recoverFPS("key input event");
				return;
			} else {
				KeyBindEventHandler.forceIdleKeyPressed = false;
				// The half-second push ignores key events just after the force-idle press, e.g. a
				// release 0.2 s later falls below the new stored value.
				prevKeyEventNanoSec = prevKeyEventNanoSec  + 500000000; //0.5sec
				Logger.debug("force idle key skipped..");
			}
		}

		// player moved
		try {
			// Any movement, jump or sneak input flag counts as activity. The catch covers a
			// missing player or input object and prints the trace only when debug logging is on.
			if ((mc.field_71439_g.field_71158_b.field_187255_c || mc.field_71439_g.field_71158_b.field_187256_d || mc.field_71439_g.field_71158_b.field_187258_f || mc.field_71439_g.field_71158_b.field_187257_e || mc.field_71439_g.field_71158_b.field_78901_c || mc.field_71439_g.field_71158_b.field_78899_d)) {
				resetWaitingTimer();
				recoverFPS("movement input");
				return;
			}
		} catch (NullPointerException e) {
			if (CommonConfig.globalConfig.debugLog)
				e.printStackTrace();
		}

		// mouse event
		long currentMouseEventNanoSec = Mouse.getEventNanoseconds();
		// Unlike the key check, any change counts here, not only a larger value.
		if (currentMouseEventNanoSec != prevMouseEventNanoSec) {
			prevMouseEventNanoSec = currentMouseEventNanoSec;
				resetWaitingTimer();
				recoverFPS("mouse event");
				return;
		}

		// holding mouse button
		if (!CommonConfig.currentConfig.ignoreHoldButton) {
			// A held button does not return, so the code below still runs, but the timer was just
			// reset and cannot expire this tick.
			for (int bc = 0; bc < Mouse.getButtonCount(); bc++) {
				if (Mouse.isButtonDown(bc)) {
					resetWaitingTimer();
					recoverFPS("keep mouse button pressed");
					break;
				}
			}
		}

		// Mode 1 checks position and rotation only while the player is off the ground, mode 2
		// always checks, and any other value skips the check.
		switch (CommonConfig.currentConfig.detectMoving) {
		case 1:
			if (mc.field_71439_g != null && !mc.field_71439_g.field_70122_E) { //Player is riding or flying.
				if (checkMovingSimply() || checkRotation()) {
					resetWaitingTimer();
					recoverFPS("detected movement riding/flying");
				return;
				}
			}
			break;
		case 2:
			if (checkMovingSimply() || checkRotation()) {
				resetWaitingTimer();
				recoverFPS("detected movement");
				return;
			}
			break;
		}

		checkWaitingTimer(); //reached here: no event occurred
	}

	private void resetWaitingTimer()
	{
		idleStartTime = System.currentTimeMillis();
	}

	private void checkWaitingTimer()
	{
		// A waitingTime of 0 turns off timed reduction. For example, 30 reduces FPS once more than
		// 30000 ms have passed since the last reset.
		if(	!reduceFPS && CommonConfig.currentConfig.waitingTime != 0 &&
				(System.currentTimeMillis() - idleStartTime > CommonConfig.currentConfig.waitingTime*1000	)) {
			reduceFPS("Waiting time has been expired.");
		}
	}

	private void reduceFPS(String reason)
	{
		if (!reduceFPS) {
			// The current limit is saved only when not already reduced, so a second call cannot
			// save the idle value as the original.
			currentGameSettingFPS = mc.field_71474_y.field_74350_i;
			mc.field_71474_y.field_74350_i = CommonConfig.currentConfig.idleFPS;
			reduceFPS = true;
			loggingReduceFps(reason);
		}
	}

	private void recoverFPS(String reason)
	{
		if (reduceFPS) {
			mc.field_71474_y.field_74350_i = currentGameSettingFPS;
			reduceFPS = false;
			loggingRecoverFps(reason);
		}
	}

	/**
	 * A reason is logged only when it differs from the last one logged, so a repeated reason is
	 * written once.
	 */
	private String prevReason = "";

	private void loggingReduceFps(String reason)
	{
		if (CommonConfig.globalConfig.debugLog) {
			if (!prevReason.equals(reason)) {
				prevReason = reason;
				Logger.debug("Reducing max FPS: ", mc.field_71474_y.field_74350_i, " (reason: ", reason,")");
			}
		}
	}

	private void loggingRecoverFps(String reason)
	{
		if (CommonConfig.globalConfig.debugLog) {
			if (!prevReason.equals(reason)) {
				prevReason = reason;
				int framerateLimit = mc.field_71474_y.field_74350_i;
				if (framerateLimit == maxFPS)
					Logger.debug("Recovering max FPS: Unlimited (reason: ", reason,")");
				else
					Logger.debug("Recovering max FPS: ", framerateLimit, " (reason: ", reason,")");
			}
		}
	}
	private void stopSound()
	{
		if (!stopSound) {
			currentGameSettingVolume = mc.field_71474_y.func_186711_a(SoundCategory.MASTER);
			// The volume is scaled by a percentage, e.g. 0.8 with suppressedVolume 25 becomes 0.2,
			// which is logged as 20.
			float newVolume = currentGameSettingVolume*CommonConfig.currentConfig.suppressedVolume/100.0F;
			mc.field_71474_y.func_186712_a(SoundCategory.MASTER, newVolume);
			stopSound = true;
			Logger.debug("Suppressing master volume: ",(int)(newVolume*100.0F));
		}
	}

	private void recoverSound()
	{
		if (stopSound) {
			mc.field_71474_y.func_186712_a(SoundCategory.MASTER, currentGameSettingVolume);
			stopSound = false;
			Logger.debug("Recovering master volume: ",(int)(currentGameSettingVolume*100.0F));
		}
	}

	public void forceReduceFPS(String reason)
	{
		reduceFPS("[force reduce] " + reason);
	}

	public void forceRecoverFPS(String reason)
	{
		reduceFPS = true; // recoverFPS does nothing unless reduceFPS is set
		recoverFPS("[force recover] " + reason);
	}

	private int getWaitingTimeSecond() {
		return (int)(System.currentTimeMillis() - idleStartTime) / 1000;
	}

}
