// Stand-in for the host: the game's start. It loads the mod as Forge does, then runs ticks (20 a second) and frames (as
// many as the frame-rate limit allows) in real time, and takes the player's actions from standard input, a line each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class Main {
	private static final double GROUND = 64;
	private final Minecraft mc = new Minecraft();
	private final Deque<Long> frames = new ArrayDeque<>();
	private long nextTick, nextFrame;

	public static void main(String[] args) throws Exception {
		List<String> a = Arrays.asList(args);
		Main game = new Main(a.get(a.indexOf("--mod") + 1), new File(a.get(a.indexOf("--gameDir") + 1)));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("quit");
		});
		reader.setDaemon(true);
		reader.start();
		game.runFor(0.1); // the title screen, before any action
		for (String line; ; ) {
			if ((line = lines.poll()) == null) {
				game.runFor(0.05);
				continue;
			}
			try {
				if (!game.act(line)) break;
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		System.exit(0);
	}

	/** Loads the mod: sets its @Mod.Instance, then calls its @Mod.EventHandler methods, pre-init before init. */
	public Main(String modClass, File gameDir) throws Exception {
		Class<?> cls = Class.forName(modClass);
		Object mod = cls.newInstance();
		I18n.load(cls.getAnnotation(Mod.class).modid());
		for (Field f : cls.getFields())
			if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
		File configDir = new File(gameDir, "config");
		configDir.mkdirs();
		for (Object stage : new Object[] {new FMLPreInitializationEvent(configDir), new FMLInitializationEvent()})
			for (Method m : cls.getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(stage)) m.invoke(mod, stage);
	}

	/** Runs the game for that long. */
	public void runFor(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		for (long now = System.nanoTime(); now < end; now = System.nanoTime()) {
			if (now >= nextTick) {
				try {
					mc.runTick();
				} catch (java.io.IOException e) {
					throw new RuntimeException(e);
				}
				// A late tick is not caught up: the next one comes 50 ms after this one, where the
				// game's timer runs up to 10 missed ticks a frame.
				nextTick = now + 50_000_000L;
			}
			if (now >= nextFrame) {
				mc.runFrame();
				frames.add(now);
				while (frames.peekFirst() < now - 1_000_000_000L) frames.pollFirst();
				// Caps frames at 260 a second; the game treats 260 as no limit and, with a screen
				// open and no world, draws 30 a second.
				nextFrame = now + 1_000_000_000L / Math.max(1, Math.min(260, mc.field_71474_y.field_74350_i));
			}
			LockSupport.parkNanos(Math.min(Math.min(nextTick, nextFrame), end) - System.nanoTime());
		}
	}

	/** Takes one action line; false at "quit". After an action the game runs 0.2 s so that its ticks see it. */
	public boolean act(String line) {
		String[] w = line.trim().split("\\s+");
		String rest = line.trim().substring(w[0].length()).trim();
		switch (w[0]) {
			case "join": mc.join(); break;
			case "leave": mc.leave(); break;
			case "wait": runFor(Double.parseDouble(w[1])); return true;
			case "key": press(Keyboard.getKeyIndex(w[1]), 0); break;
			case "walk": press(Keyboard.KEY_W, Double.parseDouble(w[1])); break;
			case "fly":
				EntityPlayerSP p = mc.field_71439_g;
				p.field_70165_t += Double.parseDouble(w[1]);
				p.field_70163_u += Double.parseDouble(w[2]);
				p.field_70161_v += Double.parseDouble(w[3]);
				p.field_70122_E = p.field_70163_u <= GROUND;
				break;
			case "click":
				int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]);
				mouse(-1, false, x, y);
				mouse(0, true, x, y);
				runFor(w.length > 3 ? Double.parseDouble(w[3]) : 0.1);
				mouse(0, false, x, y);
				break;
			case "drag":
				mouse(-1, false, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				mouse(0, true, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				mouse(-1, false, Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				mouse(0, false, Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "focus": Display.active = w[1].equals("on"); break;
			case "chat": chat(rest); break;
			case "chatclick": chatClick(rest); break;
			case "screen": print(); return true;
			case "quit": return false;
			default: System.out.println("unknown action: " + line); return true;
		}
		runFor(0.2);
		return true;
	}

	private void press(int key, double seconds) {
		Keyboard.addEvent(key, true);
		runFor(seconds);
		Keyboard.addEvent(key, false);
	}

	/** A mouse event, then 0.1 s of the game so that the open screen draws a frame with the mouse there. */
	private void mouse(int button, boolean pressed, int x, int y) {
		Mouse.addEvent(button, pressed, x, y);
		runFor(0.1);
	}

	/** Opens the chat, sends the line, closes the chat. A line that no client command takes goes nowhere: no server. */
	private void chat(String text) {
		mc.func_147108_a(new GuiChat());
		if (!text.startsWith("/") || ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, text) == 0)
			mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString(text.startsWith("/") ? "Unknown command" : "<Player> " + text));
		mc.func_147108_a(null);
	}

	/** Clicks the newest chat line part that reads text and has a click event: its command is sent. */
	private void chatClick(String text) {
		List<TextComponentString> lines = mc.field_71456_v.func_146158_b().lines;
		for (int i = lines.size() - 1; i >= 0; i--)
			for (TextComponentString part : lines.get(i).siblings)
				if (part.toString().equals(text) && part.func_150256_b().clickEvent != null) {
					chat(part.func_150256_b().clickEvent.value);
					return;
				}
		System.out.println("no chat part reads " + text);
	}

	/** Prints the last frame, the open screen's widgets, the chat and the game's state. */
	private void print() {
		System.out.printf("limit %d, frames %d, volume %d%%, screen %s%n", mc.field_71474_y.field_74350_i, frames.size(),
				Math.round(mc.field_71474_y.func_186711_a(SoundCategory.MASTER) * 100),
				mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName());
		mc.field_71466_p.drawn.forEach(System.out::println);
		if (mc.field_71462_r != null)
			for (GuiButton b : mc.field_71462_r.field_146292_n) System.out.println(b);
		GL11.lines.forEach(System.out::println);
		mc.field_71456_v.func_146158_b().lines.forEach(l -> System.out.println("chat " + l));
		System.out.println("--");
	}
}
