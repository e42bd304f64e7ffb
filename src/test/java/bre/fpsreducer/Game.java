/*
 * Starts the game in its own JVM for each play, on a new temporary folder whose config directory
 * holds the two settings files, and collects what the game prints. play writes every action line
 * to standard input, closes it, then reads standard output, with errors merged in, until the
 * process ends. Each chunk before a "--" line is one screen's print. setting reads the player file
 * afterwards, so a test can check what the game saved.
 */
package bre.fpsreducer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

/** The stand-in game start, run as the README runs it: a JVM of its own on a fresh game folder. */
class Game {
	final Path config;

	/** Space-separated key=value settings for the player's file and the global file. */
	Game(String player, String global) throws IOException {
		config = Files.createDirectories(Files.createTempDirectory("game").resolve("config"));
		// Spaces become line breaks, so "a=1 b=2" is a two-line properties file; an empty string
		// gives an empty file, and with it all defaults.
		Files.write(config.resolve("fpsreducer-player.properties"), player.replace(' ', '\n').getBytes());
		Files.write(config.resolve("fpsreducer.properties"), global.replace(' ', '\n').getBytes());
	}

	/** Plays the action lines, then quits; gives what each "screen" line printed. */
	List<String> play(String... actions) throws Exception {
		Process game = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--mod", mod_FpsReducer.class.getName(),
				"--gameDir", config.getParent().toString()).redirectErrorStream(true).start();
		// All input is written and the stream closed before any output is read.
		try (OutputStream in = game.getOutputStream()) {
			in.write((String.join("\n", actions) + "\n").getBytes());
		}
		List<String> screens = new ArrayList<>();
		Scanner out = new Scanner(game.getInputStream()).useDelimiter("--\n");
		// Reading to the end before waitFor keeps the child from blocking on a full output pipe.
		while (out.hasNext())
			screens.add(out.next());
		game.waitFor();
		return screens;
	}

	/** A setting as the player's file holds it now. */
	String setting(String key) throws IOException {
		Properties settings = new Properties();
		try (InputStream in = Files.newInputStream(config.resolve("fpsreducer-player.properties"))) {
			settings.load(in);
		}
		return settings.getProperty(key);
	}
}
