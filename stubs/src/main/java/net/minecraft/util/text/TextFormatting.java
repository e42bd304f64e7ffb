// Stand-in for the host (Minecraft 1.12.2): the chat's colour codes.
package net.minecraft.util.text;

public enum TextFormatting {
	/**
	 * Only six of the real colour codes are defined.
	 */
	GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	TextFormatting(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
