/*
 * Label that keeps its own list of translated lines and draws them one per 10-pixel row, either
 * from the left edge or centred on the label's width.
 */
package bre.fpsreducer.gui;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

public class GuiLabelEx extends GuiLabel {
	private final List<String> labels = Lists.newArrayList();
	private boolean centered;
	private final int textColor;
	private final FontRenderer fontRenderer;

	public GuiLabelEx(FontRenderer fontRendererObj, int id, int x, int y, int width, int height, int textColor) {
		super(fontRendererObj, id, x, y, width, height, textColor);
		this.textColor = textColor;
		this.fontRenderer = fontRendererObj;
	}

	@Override
	public void func_175202_a(String line) {
		// Each line is passed through I18n before it is stored, so callers may hand in translation
		// keys.
		labels.add(I18n.func_135052_a(line));
	}

	public GuiLabelEx setCentered() {
		centered = true;
		return this;
	}

	@Override
	public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {
		// Nothing is drawn unless field_146172_j is set; blending is enabled before the background
		// and text are drawn.
		if (this.field_146172_j) {
			GlStateManager.func_179147_l();
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			this.func_146160_b(mc, mouseX, mouseY);
			for (int i=0; i< labels.size(); i++) {
				if (centered) {
					// Centred rows use x + width / 2 as their middle, e.g. x 170 and width 198 put
					// it at 269.
					this.func_73732_a(this.fontRenderer, labels.get(i), this.field_146162_g + this.field_146167_a / 2, this.field_146174_h + i*10, this.textColor);
				} else {
					this.func_73731_b(this.fontRenderer, labels.get(i), this.field_146162_g, this.field_146174_h + i*10, this.textColor);
				}
			}
		}
	}

	/**
	 * Redirects the inherited centring call to this class's own flag, which the draw method reads.
	 */
	@Override
	public GuiLabel func_175203_a() {
		return setCentered();
	}
}
