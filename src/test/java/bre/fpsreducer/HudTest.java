/*
 * Checks the HUD's text and position by playing input in a separate game and matching the printed
 * screens. The first test opens the settings screen, clicks at y 150, in the row of the HUD
 * position button (144 to 164), and then clicks one point four times, taking a screen after each.
 * The second test sets the anchor, hudInfo, scale and the chat-box setting in the player file.
 */
package bre.fpsreducer;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The HUD's text and placement, played through the game. */
public class HudTest {
	/**
	 * A CPU figure is n/a where none can be measured, otherwise a decimal number followed by %.
	 */
	private static final String CPU = "(n/a|[0-9.]+%)";

	@Test
	public void hudInfoButtonCyclesTheTexts() throws Exception {
		List<String> s = new Game("", "").play("join", "key O", "click 60 150", "click 60 135", "screen", "click 60 135", "screen",
				"click 60 135", "screen", "click 60 135", "screen");
		assertMatches(s.get(0), "text \"\\d+, " + CPU + "\" at 2,2");
		assertMatches(s.get(1), "text \"FPS: \\d+\" at 2,2 .*\ntext \"CPU: " + CPU + "\" at 2,11");
		assertMatches(s.get(2), "text \"FPS: \\d+\" at 2,2 #ffffff\ntext \"Drag");
		assertMatches(s.get(3), "text \"CPU: " + CPU + "\" at 2,2");
	}

	@Test
	public void alignmentScaleAndChatBoxSettingPlaceTheText() throws Exception {
		String right = new Game("curHudPos=3 hudInfo=3", "").play("join", "screen").get(0);
		assertThat(right, containsString("text \"FPS: 0\" at 359,2"));
		assertThat(right, containsString("text \"CPU: n/a\" at 359,11"));
		String centre = new Game("curHudPos=2 hudInfo=3", "").play("join", "screen").get(0);
		assertThat(centre, containsString("text \"FPS: 0\" at 180,2"));
		assertThat(centre, containsString("text \"CPU: n/a\" at 180,11"));
		assertThat(new Game("curHudPos=5 hudInfo=4 hudScale=2", "").play("join", "screen").get(0), containsString("text \"FPS: 0\" at 352,222"));
		assertThat(new Game("curHudPos=7 hudBehindChatBox=1", "").play("join", "key T", "screen").get(0), containsString(" at 2,230 "));
	}

	private static void assertMatches(String screen, String regex) {
		// (?s) lets the dot cross line breaks, and .* on both sides lets the pattern match
		// anywhere in a screen.
		assertTrue(screen, screen.matches("(?s).*" + regex + ".*"));
	}
}
