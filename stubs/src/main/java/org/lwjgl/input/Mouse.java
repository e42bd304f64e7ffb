// Stand-in for the host: LWJGL 2's mouse. Positions are in the screen's scaled units; the newest event stays readable.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

public class Mouse {
	private static final Queue<long[]> events = new ArrayDeque<>();
	private static final boolean[] down = new boolean[3];
	private static int x, y, eventX, eventY, eventButton = -1;
	private static boolean eventState;
	private static long eventNanos;

	/** A move to x, y with button -1, or a press or release of button there. */
	public static void addEvent(int button, boolean pressed, int toX, int toY) {
		if (button >= 0) down[button] = pressed;
		x = toX;
		y = toY;
		events.add(new long[] {button, pressed ? 1 : 0, toX, toY, System.nanoTime()});
	}

	public static boolean next() {
		long[] e = events.poll();
		if (e == null) return false;
		eventButton = (int) e[0];
		eventState = e[1] == 1;
		eventX = (int) e[2];
		eventY = (int) e[3];
		eventNanos = e[4];
		return true;
	}

	/**
	 * Scaled screen units here, whereas LWJGL reports window pixels.
	 */
	public static int getX() { return x; }

	public static int getY() { return y; }

	public static int getEventX() { return eventX; }

	public static int getEventY() { return eventY; }

	public static int getEventButton() { return eventButton; }

	public static boolean getEventButtonState() { return eventState; }

	/**
	 * Always 0, unlike LWJGL, which gives the wheel's movement.
	 */
	public static int getEventDWheel() { return 0; }

	public static long getEventNanoseconds() { return eventNanos; }

	public static int getButtonCount() { return down.length; }

	public static boolean isButtonDown(int button) { return down[button]; }
}
