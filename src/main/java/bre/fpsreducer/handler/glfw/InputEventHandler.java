/*
 * Wraps the window's GLFW key, cursor-position, mouse-button and scroll callbacks so that each
 * input event is timestamped with System.nanoTime before being passed on to the callback it
 * replaced. addCallbacks installs all four wrappers. Each wrapper writes its own timestamp and
 * also the shared one on INSTANCE, so INSTANCE.getLastEventNanoSec gives the newest event of any
 * kind, and each wrapper's getter gives the newest event of its own kind.
 */
package bre.fpsreducer.handler.glfw;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.glfw.GLFWScrollCallback;

public class InputEventHandler
{
	public static InputEventHandler INSTANCE = new InputEventHandler();

	public KeyEventHandler KEY = new KeyEventHandler();
	public CursorPosEventHandler CURSORPOS = new CursorPosEventHandler();
	public MouseButtonEventHandler MOUSEBUTTON = new MouseButtonEventHandler();
	public ScrollEventHandler SCROLL = new ScrollEventHandler();

	/**
	 * Written directly by the four inner wrappers and zero until the first event.
	 */
	private long lastEventNanoSec;

	private InputEventHandler() {}

	/**
	 * Must run after the window exists. A second call would store each wrapper as its own previous
	 * callback, so its invoke would end up calling itself.
	 */
	public void addCallbacks()
	{
		KEY.addCallback();
		CURSORPOS.addCallback();
		MOUSEBUTTON.addCallback();
		SCROLL.addCallback();
	}

	public long getLastEventNanoSec()
	{
		return lastEventNanoSec;
	}

	public class KeyEventHandler extends GLFWKeyCallback
	{
		private boolean keyDown;
		private long lastEventNanoSec;
		private GLFWKeyCallback origKeyCallback;

		public void addCallback()
		{
			long handle = Minecraft.func_71410_x().field_195558_d.func_198092_i();
			// glfwSetKeyCallback returns the callback it displaces; invoke forwards every event to
			// it.
			origKeyCallback = GLFW.glfwSetKeyCallback(handle, this);
		}

		@Override
		public void invoke(long window, int key, int scancode, int action, int mods)
		{
			// Both GLFW_PRESS and GLFW_REPEAT count as down. This reflects only the latest key
			// event: pressing A, pressing B and then releasing A leaves it false even though B is
			// still held.
			keyDown = (action != GLFW.GLFW_RELEASE);
			// A single nanoTime reading feeds both fields, so the per-kind and shared timestamps
			// match exactly.
			lastEventNanoSec = INSTANCE.lastEventNanoSec = System.nanoTime();

			// Forwarding keeps the game's own key handling working after the replacement.
			origKeyCallback.invoke(window, key, scancode, action, mods);
		}

		public boolean isKeyDown()
		{
			return keyDown;
		}

		public long getLastEventNanoSec()
		{
			return lastEventNanoSec;
		}
	}

	public class CursorPosEventHandler extends GLFWCursorPosCallback
	{
		private long lastEventNanoSec;
		private GLFWCursorPosCallback origCursorPosCallback;

		public void addCallback()
		{
			long handle = Minecraft.func_71410_x().field_195558_d.func_198092_i();
			origCursorPosCallback = GLFW.glfwSetCursorPosCallback(handle, this);
		}

		@Override
		public void invoke(long window, double posx, double posy)
		{
			// Cursor movement alone, with no clicks, still counts as input activity.
			lastEventNanoSec = INSTANCE.lastEventNanoSec = System.nanoTime();

			origCursorPosCallback.invoke(window, posx, posy);
		}

		public long getLastEventNanoSec()
		{
			return lastEventNanoSec;
		}
	}

	public class MouseButtonEventHandler extends GLFWMouseButtonCallback
	{
		private long lastEventNanoSec;
		private GLFWMouseButtonCallback origMouseButtonCallback;

		public void addCallback()
		{
			long handle = Minecraft.func_71410_x().field_195558_d.func_198092_i();
			origMouseButtonCallback = GLFW.glfwSetMouseButtonCallback(handle, this);
		}

		@Override
		public void invoke(long window, int button, int action, int mods)
		{
			// Presses and releases both update the timestamp, because the action value is not
			// checked.
			lastEventNanoSec = INSTANCE.lastEventNanoSec = System.nanoTime();

			origMouseButtonCallback.invoke(window, button, action, mods);
		}

		public long getLastEventNanoSec()
		{
			return lastEventNanoSec;
		}
	}

	public class ScrollEventHandler extends GLFWScrollCallback
	{
		private long lastEventNanoSec;
		private GLFWScrollCallback origScrollCallback;

		public void addCallback()
		{
			long handle = Minecraft.func_71410_x().field_195558_d.func_198092_i();
			origScrollCallback = GLFW.glfwSetScrollCallback(handle, this);
		}

		@Override
		public void invoke(long window, double xoffset, double yoffset)
		{
			// Scroll offsets are passed through unchanged; only the timing is recorded.
			lastEventNanoSec = INSTANCE.lastEventNanoSec = System.nanoTime();

			origScrollCallback.invoke(window, xoffset, yoffset);
		}

		public long getLastEventNanoSec()
		{
			return lastEventNanoSec;
		}
	}
}
