// Stand-in for the host (Forge 1.12.2): marks client-only code.
package net.minecraftforge.fml.relauncher;

/**
 * Lacks Forge's runtime retention, so reflection cannot see it.
 */
public @interface SideOnly {
	Side value();
}
