// Stand-in for the host (Minecraft 1.12.2): the client's player, with its movement keys.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;

public class EntityPlayerSP extends EntityPlayer {
	public final MovementInput field_71158_b = new MovementInput();
}
