// Stand-in for the host: the Minecraft 1.12.2 client, as far as the mod and the stand-in start use it. A tick posts the
// client tick events and hands the input events on; a frame posts the overlay event and draws the open screen.
package net.minecraft.client;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Minecraft {
	private static Minecraft instance;
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GuiIngame field_71456_v = new GuiIngame();
	public final MainWindow field_195558_d = new MainWindow();
	public int field_71443_c = 854, field_71440_d = 480;
	public EntityPlayerSP field_71439_g;
	public World field_71441_e;
	public GuiScreen field_71462_r;
	private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();

	public Minecraft() { instance = this; }

	public static Minecraft func_71410_x() { return instance; }

	/**
	 * Unlike the game, which stops on a cancelled GuiOpenEvent, takes the event's screen and shows
	 * the main menu for null with no world, this always sets the given screen.
	 */
	public void func_147108_a(GuiScreen gui) {
		MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(gui));
		field_71462_r = gui;
		if (gui != null) {
			ScaledResolution size = new ScaledResolution(this);
			gui.func_146280_a(this, size.func_78326_a(), size.func_78328_b());
		}
	}

	/** Gives the mouse back to the game; the stand-in has no mouse to grab. */
	public void func_71381_h() {}

	/**
	 * Always queues the task until the next tick; the game runs it at once when called on its own
	 * thread.
	 */
	public void func_152344_a(Runnable task) { scheduledTasks.add(task); }

	public void join() {
		field_71441_e = new World(true);
		field_71439_g = new EntityPlayerSP();
		field_71439_g.field_70163_u = 64;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(field_71441_e));
	}

	public void leave() {
		field_71441_e = null;
		field_71439_g = null;
		func_147108_a(null);
	}

	public void runTick() throws IOException {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		while (!scheduledTasks.isEmpty()) scheduledTasks.poll().run();
		while (Mouse.next()) {
			if (field_71462_r == null) continue;
			MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre());
			field_71462_r.func_146274_d();
		}
		while (Keyboard.next()) {
			int key = Keyboard.getEventKey();
			boolean down = Keyboard.getEventKeyState();
			if (field_71462_r != null) {
				MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardInputEvent.Pre());
				field_71462_r.func_146282_l();
				if (!down) KeyBinding.setKeyBindState(key, false, false);
			} else {
				KeyBinding.setKeyBindState(key, down, true);
				if (down && key == Keyboard.KEY_F3) field_71474_y.field_74330_P = !field_71474_y.field_74330_P;
			}
			MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		}
		if (field_71462_r == null && field_71474_y.field_74310_D.func_151468_f()) func_147108_a(new GuiChat());
		if (field_71439_g != null) field_71439_g.field_71158_b.field_187255_c = field_71474_y.field_74351_w.func_151470_d();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void runFrame() {
		field_71466_p.drawn.clear();
		GL11.lines.clear();
		if (field_71441_e != null)
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(this), RenderGameOverlayEvent.ElementType.TEXT));
		// Passes the raw mouse position; the game scales it to GUI units and flips y.
		if (field_71462_r != null) field_71462_r.func_73863_a(Mouse.getX(), Mouse.getY(), 0);
	}
}
