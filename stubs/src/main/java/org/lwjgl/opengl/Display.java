// Stand-in for the host: LWJGL 2's game window; the stand-in start gives and takes its focus.
package org.lwjgl.opengl;

public class Display {
	public static boolean active = true;

	public static boolean isActive() { return active; }
}
