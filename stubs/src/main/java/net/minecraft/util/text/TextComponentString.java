// Stand-in for the host (Minecraft 1.12.2): a chat line part with its style, and the parts appended to it.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString {
	public final String text;
	public final List<TextComponentString> siblings = new ArrayList<>();
	private final Style style = new Style();

	public TextComponentString(String text) { this.text = text; }

	public Style func_150256_b() { return style; }

	public TextComponentString func_150257_a(TextComponentString sibling) {
		siblings.add(sibling);
		return this;
	}

	public TextComponentString func_150258_a(String text) { return func_150257_a(new TextComponentString(text)); }

	/** The whole line without colour codes. */
	@Override
	public String toString() {
		// Unlike the real toString, which gives a debug dump of text, siblings and style, this
		// returns the joined text without colour codes.
		StringBuilder all = new StringBuilder(text);
		for (TextComponentString s : siblings) all.append(s);
		return all.toString().replaceAll("\u00a7.", "");
	}
}
