// Stand-in for the host (Forge 1.12.2): the second loading stage.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
