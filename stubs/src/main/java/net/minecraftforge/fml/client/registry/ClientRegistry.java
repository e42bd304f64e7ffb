// Stand-in for the host (Forge 1.12.2): a registered key binding gets the key's presses.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) { KeyBinding.REGISTERED.add(key); }
}
