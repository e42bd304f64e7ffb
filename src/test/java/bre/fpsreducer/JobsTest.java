/*
 * Plays one job of the mod per test in a separate game through Game, then checks the printed
 * screens and, where a change must persist, the saved player file. Settings go in through the two
 * files Game writes, so each test starts from defaults plus its own keys.
 */
package bre.fpsreducer;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** One test a job, played through the stand-in game start as a player would. */
public class JobsTest {
	/**
	 * The first-world prompt line, kept as a constant so several tests can check whether it shows.
	 */
	private static final String PROMPT = "chat FPS Reducer: EZ init config [Default], [OFF] or [Open GUI].";

	@Test
	public void startLoadsTheSettingsAndTheHandlers() throws Exception {
		Game game = new Game("", "");
		// Deleting the global file makes the first load write it from defaults, which the last
		// check confirms.
		Files.delete(game.config.resolve("fpsreducer.properties"));
		List<String> s = game.play("join", "screen");
		assertThat(s.get(0), containsString("text \"FPS: 0, CPU: n/a\" at 2,2 #ffffff"));
		assertThat(s.get(0), containsString(PROMPT));
		assertTrue(Files.exists(game.config.resolve("fpsreducer.properties")));
	}

	@Test
	public void idleReducesTheLimitAndAKeyPutsItBack() throws Exception {
		// waitingTime is 1 second and the wait is 1.5, so the idle limit applies; 10 is the
		// default of idleFPS.
		List<String> s = new Game("waitingTime=1", "").play("join", "wait 1.5", "screen", "key W", "screen");
		assertThat(s.get(0), containsString("limit 10,"));
		assertThat(s.get(0), containsString("text \"Idle FPS: "));
		// ff8000 is the default reduction colour 255, 128, 0 written in hex.
		assertThat(s.get(0), containsString("#ff8000"));
		assertThat(s.get(1), containsString("limit 120,"));
	}

	@Test
	public void backgroundReducesAtOnceAndLowersTheVolume() throws Exception {
		List<String> s = new Game("", "").play("join", "focus off", "screen", "focus on", "screen");
		assertThat(s.get(0), containsString("limit 10, frames"));
		// 25% is the default of suppressedVolume.
		assertThat(s.get(0), containsString("volume 25%"));
		assertThat(s.get(1), containsString("volume 100%"));
	}

	@Test
	public void forceIdleKeyReducesAndItsOwnKeyEventsDoNotWake() throws Exception {
		List<String> s = new Game("", "").play("join", "key P", "wait 1", "screen");
		assertThat(s.get(0), containsString("limit 10,"));
	}

	@Test
	public void openSettingsKeyOpensTheSettingsScreen() throws Exception {
		List<String> s = new Game("", "").play("join", "key O", "screen");
		assertThat(s.get(0), containsString("screen GuiConfigScreen"));
	}

	@Test
	public void hudShowsAtItsAnchorAndHidesWithTheDebugScreen() throws Exception {
		List<String> s = new Game("curHudPos=3", "").play("join", "screen", "key F3", "screen");
		// curHudPos=3 picks anchor id 3, whose default row has an x offset of -2 and right
		// alignment.
		assertThat(s.get(0), containsString("text \"FPS: 0, CPU: n/a\" at 329,2 #ffffff"));
		assertThat(s.get(1), not(containsString("text")));
	}

	@Test
	public void cpuFigureOfTheProcessShows() throws Exception {
		// These keys are global-only, so they go in the global file; 1 and 1 choose the whole
		// process, measured per core.
		List<String> s = new Game("", "cpuUsageThread=1 cpuUsageType=1").play("join", "wait 1.2", "screen");
		assertTrue(s.get(0), s.get(0).matches("(?s).*text \"FPS: \\d+, CPU: [0-9.]+%\".*"));
	}

	@Test
	public void hudPositionScreenDragsAnchorsResetsAndGoesBack() throws Exception {
		Game game = new Game("", "");
		List<String> s = game.play("join", "key O", "click 60 150", "drag 10 5 60 105", "screen", "click 416 229", "screen",
				"click 60 90", "key ESCAPE", "screen");
		assertThat(s.get(0), containsString(" at 52,102 #ffffff"));
		assertThat(s.get(1), containsString(",230 #ffffff"));
		assertThat(s.get(2), containsString("screen GuiConfigScreen"));
		// The file holds the anchor chosen on that screen, and anchor 1's offsetX is back at its
		// default of 2.
		assertEquals("5", game.setting("curHudPos"));
		assertEquals("2", game.setting("hudPos1.offsetX"));
	}

	@Test
	public void settingsScreenChangesAndSavesTheSettings() throws Exception {
		Game game = new Game("", "");
		// The y values 30, 58 and 130 fall in the rows 24 to 44, 48 to 68 and 120 to 140: enable,
		// waiting time and HUD.
		List<String> s = game.play("join", "key O", "click 60 30", "click 204 58", "click 60 130", "screen", "click 150 220", "screen");
		assertThat(s.get(0), containsString("\"FPS Reducer: OFF\""));
		assertThat(s.get(0), containsString("\"Idle after: OFF\""));
		// With hudEnabled off, no HUD text is printed.
		assertThat(s.get(0), not(containsString("text \"FPS: ")));
		assertThat(s.get(1), containsString("screen none"));
		assertEquals("false", game.setting("enableFpsReducer"));
		assertEquals("0", game.setting("waitingTime"));
		assertEquals("false", game.setting("hudEnabled"));
	}

	@Test
	public void slidersSetTheirValues() throws Exception {
		Game game = new Game("", "");
		// y 34 and y 82 fall in the rows of the idle FPS slider and the volume slider (24 to 44
		// and 72 to 92).
		game.play("join", "key O", "click 292 34", "click 364 82");
		assertEquals("30", game.setting("idleFPS"));
		assertEquals("100", game.setting("suppressedVolume"));
	}

	@Test
	public void firstWorldPromptRunsItsCommandAndIsNotAskedAgain() throws Exception {
		Game game = new Game("", "");
		// OFF ends in the command's off case, which disables the reducer, clears the flag and
		// saves, so the second play on the same folder shows no prompt.
		List<String> s = game.play("join", "chatclick [OFF]", "screen");
		assertThat(s.get(0), containsString("chat FPS Reducer: turned off."));
		assertEquals("false", game.setting("enableFpsReducer"));
		assertThat(game.play("join", "screen").get(0), not(containsString(PROMPT)));
	}

	@Test
	public void chatCommandOpensTheSettingsAndAnswersItsUsage() throws Exception {
		// bogus throws the usage error; gui opens the screen on the next tick, in time for the
		// screen line.
		List<String> s = new Game("", "").play("join", "chat /fpsreducer bogus", "chat /fpsreducer gui", "screen");
		assertThat(s.get(0), containsString("chat Usage: /fpsreducer <default|off|gui>"));
		assertThat(s.get(0), containsString("screen GuiConfigScreen"));
	}

	@Test
	public void globalSettingsAreUsedWhenThePlayerSettingsAreOff() throws Exception {
		// usePlayerConfig=false in the global file leaves the player file unread, so the global
		// waitingTime of 1 applies instead of 60.
		List<String> s = new Game("waitingTime=60", "usePlayerConfig=false waitingTime=1").play("join", "wait 1.5", "screen");
		assertThat(s.get(0), containsString("limit 10,"));
		assertThat(s.get(0), not(containsString(PROMPT)));
	}

	@Test
	public void debugLogGoesToChat() throws Exception {
		// debugLog and logInChat are global-only keys, so they go in the global file.
		List<String> s = new Game("waitingTime=1", "debugLog=true logInChat=true").play("join", "wait 1.5", "screen");
		assertThat(s.get(0), containsString("chat D: Reducing max FPS: 10 (reason: Waiting time has been expired.)"));
	}

	@Test
	public void openChatRaisesTheHudAtTheBottomLeft() throws Exception {
		// hudBehindChatBox defaults to 2, so the open chat raises anchor 7's text; after Escape
		// the text returns to its place.
		List<String> s = new Game("curHudPos=7", "").play("join", "key T", "screen", "key ESCAPE", "screen");
		assertThat(s.get(0), containsString(" at 2,217 #ffffff"));
		assertThat(s.get(1), containsString(" at 2,230 #ffffff"));
	}
}
