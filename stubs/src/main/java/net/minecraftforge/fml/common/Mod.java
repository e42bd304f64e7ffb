// Stand-in for the host (Forge 1.12.2): the mod's annotations, read by the stand-in start as Forge's loader reads them.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	/**
	 * Only three of Forge's Mod elements are declared.
	 */
	String modid();

	String name() default "";

	boolean clientSideOnly() default false;

	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance {}

	@Retention(RetentionPolicy.RUNTIME)
	@interface EventHandler {}
}
