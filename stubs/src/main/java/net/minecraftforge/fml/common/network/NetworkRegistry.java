// Stand-in for the host (Forge 1.12.2): keeps each mod's GUI handler for EntityPlayer.openGui.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> handlers = new HashMap<>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) { handlers.put(mod, handler); }

	public IGuiHandler getGuiHandler(Object mod) { return handlers.get(mod); }
}
