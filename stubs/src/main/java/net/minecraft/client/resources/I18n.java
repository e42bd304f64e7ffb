// Stand-in for the host (Minecraft 1.12.2): translations from assets/<modid>/lang/en_us.lang on the class path.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Properties;

public class I18n {
	private static final Properties texts = new Properties();

	public static void load(String modid) throws IOException {
		try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
			if (in != null) texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
	}

	/** A key with no translation stands for itself. */
	public static String func_135052_a(String key, Object... args) {
		String text = texts.getProperty(key, key);
		try {
			return String.format(text, args);
		} catch (IllegalFormatException e) {
			// The game returns "Format error: " before the text instead.
			return text;
		}
	}
}
