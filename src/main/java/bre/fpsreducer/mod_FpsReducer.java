/*
 * Forge entry point of a client-only mod: pre-init loads the settings and starts the logger, then
 * init hands the rest of the setup to a new ClientProxy.
 */
package bre.fpsreducer;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.proxy.ClientProxy;
import bre.fpsreducer.utils.Logger;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * With clientSideOnly, Forge loads this mod only on the client.
 */
@Mod(modid = "fpsreducer", name = "FPS Reducer", clientSideOnly = true)
public class mod_FpsReducer {

	@Mod.Instance
	public static mod_FpsReducer instance;

	/**
	 * The settings are loaded before anything else, since the logger and the handlers read them.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		CommonConfig.load(event.getModConfigurationDirectory());
		Logger.init(true);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		new ClientProxy().init();
	}
}
