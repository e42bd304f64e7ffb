/*
 * Holds the settings as public fields and moves them to and from a properties file by reflection,
 * so a new public instance field is read, saved and reset with no further code. load builds the
 * global object first, because its usePlayerConfig decides whether a player object is read and
 * which object becomes currentConfig. The rest of the mod reads and writes only currentConfig and
 * calls saveCurrentConfig after a change. The eight HUD anchors are kept apart from the reflected
 * fields, under hudPosN keys plus curHudPos.
 */
package bre.fpsreducer.config;

import bre.fpsreducer.gui.HudPos;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * One set of settings, kept in one properties file whose keys are named as the fields. The global file is always
 * read; the player's file is read, and is the one in use, while the global file's usePlayerConfig is set.
 */
public class CommonConfig {
	/**
	 * Set by load; saveCurrentConfig and resetCurrentConfig dereference currentConfig, so load
	 * must run first.
	 */
	public static CommonConfig globalConfig;
	/**
	 * Null while the global file's usePlayerConfig is false.
	 */
	public static CommonConfig playerConfig;
	public static CommonConfig currentConfig;

	/** Settings that only the global file holds; they are read from globalConfig. */
	private static final List<String> GLOBAL_ONLY = Arrays.asList("usePlayerConfig", "cpuUsageThread", "cpuUsageType",
			"debugLog", "logInChat", "hudColorRed", "hudColorGreen", "hudColorBlue", "hudReductionColorRed",
			"hudReductionColorGreen", "hudReductionColorBlue", "hudPreText", "hudReductionPreText");

	/** Each anchor's offset and alignment by default: a 2-pixel margin inward, aligned to the anchor's side. */
	private static final HudPos[] DEFAULT_HUD_POS = new HudPos[8];
	static {
		// Row i is anchor id i + 1, giving x offset, y offset and alignment; row 2, for example,
		// gives id 3 an x offset of -2 with right alignment.
		int[][] table = {{2, 2, HudPos.HUD_ALIGN_LEFT}, {0, 2, HudPos.HUD_ALIGN_CENTER}, {-2, 2, HudPos.HUD_ALIGN_RIGHT},
				{-2, 0, HudPos.HUD_ALIGN_RIGHT}, {-2, -2, HudPos.HUD_ALIGN_RIGHT}, {0, -2, HudPos.HUD_ALIGN_CENTER},
				{2, -2, HudPos.HUD_ALIGN_LEFT}, {2, 0, HudPos.HUD_ALIGN_LEFT}};
		for (int i = 0; i < 8; i++) {
			DEFAULT_HUD_POS[i] = new HudPos(i + 1);
			DEFAULT_HUD_POS[i].setOffset(table[i][0], table[i][1]);
			DEFAULT_HUD_POS[i].alignment = table[i][2];
		}
	}

	public boolean enableFpsReducer = true;
	public int idleFPS = 10;
	public int waitingTime = 60; // seconds, 0 = off
	public boolean reducingInBackground = true;
	public boolean suppressSound = true;
	public int suppressedVolume = 25; // percent
	public boolean ignoreHoldButton = false;
	public int detectMoving = 1; // 0 = off, 1 = while riding or flying, 2 = always
	public boolean hudEnabled = true;
	public int hudInfo = 1;
	public double hudScale = 1.0;
	public int hudBehindChatBox = 2; // 1 = stays behind the open chat, 2 = raised above it
	public boolean inquireInitSetting = true;
	/** One of hudPositions: the anchor in use. */
	public HudPos curHudPos;

	public boolean usePlayerConfig = true;
	public int cpuUsageThread = 0; // 0 = the client thread, else the whole process
	public int cpuUsageType = 0; // 1 = per core, else over all cores
	public boolean debugLog = false;
	public boolean logInChat = false;
	public int hudColorRed = 255, hudColorGreen = 255, hudColorBlue = 255;
	public int hudReductionColorRed = 255, hudReductionColorGreen = 128, hudReductionColorBlue = 0;
	public String hudPreText = "FPS: ";
	public String hudReductionPreText = "Idle FPS: ";

	/**
	 * Indexed by anchor id minus one; the constructor fills every slot, so read and save never
	 * meet a null.
	 */
	private final HudPos[] hudPositions = new HudPos[8];
	private final File file;
	private final boolean global;

	private CommonConfig(File file, boolean global) {
		this.file = file;
		this.global = global;
		// curHudPos is still null here, so the anchors start from the defaults with TOPLEFT in
		// use.
		resetHudOffsetsAndAlignments();
	}

	/** Reads the settings from the config folder; a missing file is written with the defaults. */
	public static void load(File configDir) {
		// read writes a missing file with the defaults, so the first start leaves both files on
		// disk.
		globalConfig = new CommonConfig(new File(configDir, "fpsreducer.properties"), true).read();
		// While the global file turns player settings off, the player file is never opened, even
		// if it exists.
		playerConfig = globalConfig.usePlayerConfig ? new CommonConfig(new File(configDir, "fpsreducer-player.properties"), false).read() : null;
		currentConfig = playerConfig != null ? playerConfig : globalConfig;
	}

	public static boolean isPlayerConfig() {
		return playerConfig != null && currentConfig == playerConfig;
	}

	public static void saveCurrentConfig() {
		currentConfig.save();
	}

	/** Puts the settings in use back to their defaults. */
	public static void resetCurrentConfig() {
		// Built on the same file and flag, so settings() yields the same field list for both
		// objects and a reset touches only the fields that file keeps.
		CommonConfig defaults = new CommonConfig(currentConfig.file, currentConfig.global);
		try {
			// Nothing is saved here; the caller saves afterwards, as the command does.
			for (Field f : currentConfig.settings())
				f.set(currentConfig, f.get(defaults));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// The default HudPos objects are moved over; curHudPos is then taken from defaults, so it
		// is one of the moved objects.
		System.arraycopy(defaults.hudPositions, 0, currentConfig.hudPositions, 0, 8);
		currentConfig.curHudPos = defaults.curHudPos;
	}

	public int getHudReferencePos() {
		return curHudPos.id;
	}

	public void setHudReferencePos(int id) {
		// id must run from 1 to 8; any other id throws ArrayIndexOutOfBoundsException, which read
		// avoids with its range check.
		curHudPos = hudPositions[id - 1];
	}

	public void resetHudOffsetsAndAlignments() {
		// Keeps the anchor in use while offsets and alignments return to the defaults; on a fresh
		// object curHudPos is null, so TOPLEFT is taken.
		int id = curHudPos == null ? HudPos.TOPLEFT : curHudPos.id;
		for (int i = 0; i < 8; i++)
			hudPositions[i] = DEFAULT_HUD_POS[i].copy();
		setHudReferencePos(id);
	}

	/** The public settings that this file keeps, the HUD positions aside. */
	private List<Field> settings() {
		List<Field> fields = new ArrayList<>();
		// getFields lists only public fields, so file, global and hudPositions never appear; here
		// the statics and curHudPos are dropped, and for the player file the GLOBAL_ONLY names
		// too.
		for (Field f : CommonConfig.class.getFields())
			if (!Modifier.isStatic(f.getModifiers()) && f.getType() != HudPos.class && (global || !GLOBAL_ONLY.contains(f.getName())))
				fields.add(f);
		return fields;
	}

	private CommonConfig read() {
		// On a first start the field initialisers' values are written out and used.
		if (!file.exists()) {
			save();
			return this;
		}
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			props.load(in);
			// Each field passes its current default as the fallback; if an exception stops the
			// loop, the fields not yet read keep their defaults.
			for (Field f : settings())
				f.set(this, value(props, f.getName(), f.getType(), f.get(this)));
		} catch (IOException | IllegalAccessException e) {
			e.printStackTrace();
		}
		// Runs even after a failed load, when props may be empty and every anchor keeps its
		// default.
		for (HudPos pos : hudPositions) {
			pos.offsetX = (Integer) value(props, "hudPos" + pos.id + ".offsetX", int.class, pos.offsetX);
			pos.offsetY = (Integer) value(props, "hudPos" + pos.id + ".offsetY", int.class, pos.offsetY);
			pos.alignment = (Integer) value(props, "hudPos" + pos.id + ".alignment", int.class, pos.alignment);
		}
		int id = (Integer) value(props, "curHudPos", int.class, HudPos.TOPLEFT);
		// An out-of-range id keeps the anchor that the constructor set.
		if (id >= HudPos.TOPLEFT && id <= HudPos.CENTERLEFT)
			setHudReferencePos(id);
		return this;
	}

	/** The value of key as type; a missing value, or one that does not parse, gives the default. */
	private static Object value(Properties props, String key, Class<?> type, Object def) {
		// For example, idleFPS=abc makes Integer.valueOf throw, giving 10; hudEnabled=yes is
		// neither true nor false, giving true; and " 5 " trims to 5.
		String value = props.getProperty(key);
		try {
			if (value == null)
				return def;
			// Strings skip the trim, so a prefix such as "FPS: " keeps its trailing space.
			if (type == String.class)
				return value;
			value = value.trim();
			if (type == int.class)
				return Integer.valueOf(value);
			if (type == double.class)
				return Double.valueOf(value);
			// Every type other than String, int and double ends here as boolean; only exactly true
			// or false are accepted, so True gives the default.
			return value.equals("true") || value.equals("false") ? Boolean.valueOf(value) : def;
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private void save() {
		Properties props = new Properties();
		try {
			for (Field f : settings())
				props.setProperty(f.getName(), String.valueOf(f.get(this)));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		for (HudPos pos : hudPositions) {
			props.setProperty("hudPos" + pos.id + ".offsetX", String.valueOf(pos.offsetX));
			props.setProperty("hudPos" + pos.id + ".offsetY", String.valueOf(pos.offsetY));
			props.setProperty("hudPos" + pos.id + ".alignment", String.valueOf(pos.alignment));
		}
		props.setProperty("curHudPos", String.valueOf(getHudReferencePos()));
		// Creates the config folder on a first start.
		file.getParentFile().mkdirs();
		// Properties.store writes characters outside ISO-8859-1 as unicode escapes, so this
		// charset matches what Properties.load(InputStream) reads back.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.ISO_8859_1)) {
			// Sorted by key, the comment lines first.
			StringWriter text = new StringWriter();
			props.store(text, "FPS Reducer settings");
			// The '#' header lines sort before any key, because '#' comes before letters and
			// digits. split drops the trailing empty string, so a line separator is added back at
			// the end.
			String[] lines = text.toString().split("\\R");
			Arrays.sort(lines);
			out.write(String.join(System.lineSeparator(), lines) + System.lineSeparator());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
