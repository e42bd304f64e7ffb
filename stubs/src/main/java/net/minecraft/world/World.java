// Stand-in for the host (Minecraft 1.12.2): a world; the client's is remote.
package net.minecraft.world;

public class World {
	public final boolean field_72995_K;

	public World(boolean isRemote) { field_72995_K = isRemote; }
}
