// Stand-in for the host (Minecraft 1.12.2): the server; a client command is given none.
package net.minecraft.server;

public class MinecraftServer {}
