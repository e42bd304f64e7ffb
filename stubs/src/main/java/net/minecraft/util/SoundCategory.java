// Stand-in for the host (Minecraft 1.12.2): the sound level categories.
package net.minecraft.util;

/**
 * The game has more categories than MASTER.
 */
public enum SoundCategory { MASTER }
