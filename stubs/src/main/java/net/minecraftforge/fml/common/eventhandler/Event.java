// Stand-in for the host (Forge 1.12.2): the base of the events posted on the bus.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Has no cancel or result state, unlike Forge's Event.
 */
public class Event {}
