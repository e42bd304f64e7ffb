/*
 * Runs each case as a scripted game session through Game, with a one-second waiting time and debug
 * and chat logging always on, then searches the text printed by the closing "screen" action. A
 * limit of 120 means the frame rate is not reduced and 10 means it is, while the "Reducing max
 * FPS" line shows whether the reduction ran at all.
 */
package bre.fpsreducer;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Test;

/** The branches of the idle reduction, played through the game; each game idles after 1 second. */
public class WakeupEventHandlerTest {
	private static final String LOG = "debugLog=true logInChat=true";

	/**
	 * Puts waitingTime=1 ahead of the case's own settings and checks only the first result that
	 * Game.play gives.
	 */
	private static String play(String settings, String... actions) throws Exception {
		return new Game("waitingTime=1 " + settings, LOG).play(actions).get(0);
	}

	@Test
	public void turningTheModOffOrLeavingTheWorldPutsTheLimitBack() throws Exception {
		// The 1.5-second wait passes the 1-second waiting time, so the limit has dropped before
		// the mod is switched off or the world is left.
		assertThat(play("", "join", "wait 1.5", "chat /fpsreducer off", "screen"), containsString("limit 120,"));
		assertThat(play("", "join", "wait 1.5", "leave", "screen"), containsString("limit 120,"));
	}

	@Test
	public void waitingTimeZeroNeverReduces() throws Exception {
		assertThat(play("waitingTime=0", "join", "wait 0.5", "screen"), containsString("limit 120,"));
	}

	@Test
	public void heldButtonKeepsAwakeUnlessIgnored() throws Exception {
		// The 2-second hold outlasts the 1-second waiting time, so only the hold itself can keep
		// the limit from dropping.
		assertThat(play("", "join", "click 5 5 2", "screen"), not(containsString("Reducing max FPS")));
		assertThat(play("ignoreHoldButton=true", "join", "click 5 5 2", "screen"), containsString("Reducing max FPS"));
	}

	@Test
	public void movementInputKeepsAwake() throws Exception {
		assertThat(play("", "join", "walk 2", "screen"), not(containsString("Reducing max FPS")));
	}

	@Test
	public void movementWakesOffTheGroundWithOneAndAlwaysWithTwo() throws Exception {
		// The fly action moves the player. Going 3 sideways keeps y at 64, which still counts as
		// ground, while going 5 up leaves y at 69, off the ground, and that is the only move that
		// wakes with detectMoving=1.
		assertThat(play("detectMoving=1", "join", "wait 1.5", "fly 3 0 0", "screen"), containsString("limit 10,"));
		assertThat(play("detectMoving=1", "join", "wait 1.5", "fly 0 5 0", "screen"), containsString("limit 120,"));
		assertThat(play("detectMoving=2", "join", "wait 1.5", "fly 3 0 0", "screen"), containsString("limit 120,"));
		assertThat(play("detectMoving=0", "join", "wait 1.5", "fly 0 5 0", "screen"), containsString("limit 10,"));
	}
}
