/*
 * Checks, in the test's own JVM and without a game, the rules that settings parsing, the two
 * slider classes and the CPU figures rest on. Each test calls the classes directly. CommonConfig
 * and ModLib keep static state, so values carry over between calls within this JVM.
 */
package bre.fpsreducer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.gui.GuiSliderEx;
import bre.fpsreducer.gui.GuiSliderFlexibleTime;
import bre.fpsreducer.utils.ModLib;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The rules that the settings, the sliders and the CPU figure rest on, in this JVM. */
public class PartsTest {

	@Test
	public void flexibleTimeSliderStepsToSecondsAtTheSegmentEdgesAndOffAtTheLast() {
		// Each value is turned into a slider position and read back, and all must survive the
		// round trip.
		int[] seconds = {1, 10, 15, 60, 90, 300, 360, 600, 900, 3600};
		for (int sec : seconds)
			assertEquals(sec, GuiSliderFlexibleTime.getInstance(0, 0, 0, 150, 20, "", sec, null).getTimeSec());
		// 90 seconds shows as 01:30 after the prefix.
		assertEquals("Wait: 01:30", GuiSliderFlexibleTime.getInstance(0, 0, 0, 150, 20, "Wait: ", 90, null).field_146126_j);
		GuiSliderFlexibleTime off = GuiSliderFlexibleTime.getInstance(0, 0, 0, 150, 20, "Wait: ", 0, null);
		assertEquals(0, off.getTimeSec());
		assertTrue(off.field_146126_j, off.field_146126_j.endsWith("OFF"));
	}

	@Test
	public void sliderExShowsItsNormalAndSpecialText() {
		assertEquals("Scale: 1.0 (normal)", new GuiSliderEx(0, 0, 0, 100, 20, "Scale: ", "", 0.1, 2, 1, true, true, "normal", 1, null).field_146126_j);
		GuiSliderEx volume = new GuiSliderEx(0, 0, 0, 100, 20, "Volume: ", "%", 0, 100, 0, false, true, null, 0, null);
		// The setters return the slider, so they chain; with the special value 0 and the slider at
		// 0, the special text replaces the number.
		assertEquals("Volume: mute", volume.setSpecialStr("mute").setSpecialVal(0).updateSliderString().field_146126_j);
	}

	@Test
	public void settingThatDoesNotParseKeepsItsDefault() throws Exception {
		Path dir = Files.createTempDirectory("config");
		// No global file exists in dir, so load writes one with usePlayerConfig true and then
		// reads this player file.
		Files.write(dir.resolve("fpsreducer-player.properties"), "idleFPS=abc\nhudEnabled=yes\nwaitingTime=5\n".getBytes());
		CommonConfig.load(dir.toFile());
		assertTrue(CommonConfig.isPlayerConfig());
		// abc does not parse as an int and yes is neither true nor false, so both keep their
		// defaults, while 5 is taken.
		assertEquals(10, CommonConfig.currentConfig.idleFPS);
		assertTrue(CommonConfig.currentConfig.hudEnabled);
		assertEquals(5, CommonConfig.currentConfig.waitingTime);
	}

	@Test
	public void cpuUsageIsPerCoreOrOverAllCores() {
		// The first call in this JVM has no previous reading and gives -1.
		assertEquals(-1, ModLib.getThreadCpuUsage(true), 0);
		busy();
		assertTrue(ModLib.getThreadCpuUsage(true) > 50);
		busy();
		int cores = Runtime.getRuntime().availableProcessors();
		double all = ModLib.getThreadCpuUsage(false);
		// After 300 ms of spinning, per-core use is above 50; over all cores it is the same figure
		// divided by the count, and the bound of 101 leaves room for rounding.
		assertTrue(all + " of " + cores, all > 50.0 / cores && all <= 101.0 / cores);
		// The process figure keeps its own previous reading, so its first call also gives -1.
		assertFalse(ModLib.getCpuUsage(true) >= 0);
		busy();
		assertTrue(ModLib.getCpuUsage(true) > 50);
	}

	private static void busy() {
		// Spins for 300 ms of wall time, and the sqrt gives the loop work to do.
		for (long end = System.nanoTime() + 300_000_000L; System.nanoTime() < end; ) {
			Math.sqrt(end);
		}
	}
}
