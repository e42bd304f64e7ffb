/*
 * Draws plain coloured lines for the HUD position screen with GL11 immediate mode, between
 * pushState and popState.
 */
package bre.fpsreducer.utils;

import org.lwjgl.opengl.GL11;

/**
 * Plain GL11 drawing for the HUD position screen. pushState and popState pair up around the drawing, so the game's
 * colour, line width and texturing are put back.
 */
public class GlUtils
{
	public static void pushState()
	{
		GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		// With texturing off, the lines take the colour set by setColor4f.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	public static void popState()
	{
		GL11.glPopAttrib();
	}

	public static void setColor4f(float r, float g, float b, float a)
	{
		GL11.glColor4f(r, g, b, a);
	}

	public static void drawLine(float x1, float y1, float x2, float y2, float z, float width)
	{
		// The width is set before glBegin because GL does not accept glLineWidth between glBegin
		// and glEnd.
		GL11.glLineWidth(width);
		GL11.glBegin(GL11.GL_LINES);
		GL11.glVertex3f(x1, y1, z);
		GL11.glVertex3f(x2, y2, z);
		GL11.glEnd();
	}
}
