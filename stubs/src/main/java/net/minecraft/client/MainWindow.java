// Stand-in for the host: the GLFW window of later game versions, which handler/glfw/InputEventHandler asks for its handle.
// The 1.12.2 game has no such window, so there is no handle (0).
package net.minecraft.client;

public class MainWindow {
	public long func_198092_i() { return 0L; }
}
