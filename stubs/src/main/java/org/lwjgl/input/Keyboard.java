// Stand-in for the host: LWJGL 2's keyboard. Keys come from the stand-in start; the newest event stays readable.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Queue;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_W = 17, KEY_T = 20, KEY_O = 24, KEY_P = 25, KEY_A = 30,
			KEY_S = 31, KEY_D = 32, KEY_F3 = 61, KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_DOWN = 208;

	private static final Queue<Object[]> events = new ArrayDeque<>();
	private static int eventKey;
	private static boolean eventState;
	private static long eventNanos;

	/** The key code of a name such as "W" or "ESCAPE", or 0 when there is none. */
	public static int getKeyIndex(String name) {
		try {
			// The lookup ignores case here; LWJGL's name lookup is case-sensitive.
			return Keyboard.class.getField("KEY_" + name.toUpperCase()).getInt(null);
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}

	public static void addEvent(int key, boolean down) {
		events.add(new Object[] {key, down, System.nanoTime()});
	}

	public static boolean next() {
		Object[] e = events.poll();
		if (e == null) return false;
		eventKey = (Integer) e[0];
		eventState = (Boolean) e[1];
		eventNanos = (Long) e[2];
		return true;
	}

	public static int getEventKey() { return eventKey; }

	public static boolean getEventKeyState() { return eventState; }

	/**
	 * Always 0 here, unlike LWJGL, which gives the typed character.
	 */
	public static char getEventCharacter() { return 0; }

	public static long getEventNanoseconds() { return eventNanos; }
}
