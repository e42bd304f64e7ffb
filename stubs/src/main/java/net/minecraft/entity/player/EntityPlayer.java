// Stand-in for the host (Minecraft 1.12.2): the player's place, facing and ground contact, and opening a mod's screen.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer implements ICommandSender {
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z, field_70125_A;
	/**
	 * Starts true here; the game's onGround starts false.
	 */
	public boolean field_70122_E = true;

	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Object gui = handler == null ? null : handler.getClientGuiElement(modGuiId, this, world, x, y, z);
		if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
	}
}
