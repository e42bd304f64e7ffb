/*
 * Static logging facade that sends each message to a log4j logger named fpsreducer. On the client,
 * when CommonConfig.globalConfig.logInChat is set, it also adds the message to chat with a colored
 * level prefix. init must run before any logging call, because logger stays null until then.
 */
package bre.fpsreducer.utils;

import bre.fpsreducer.config.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import org.apache.logging.log4j.LogManager;

public class Logger
{
	private static Minecraft mc;
	/**
	 * Chat output is allowed only when init was given true.
	 */
	private static boolean clientSide;
	private static org.apache.logging.log4j.Logger logger;

	public static void init(boolean clientFlag)
	{
		logger = LogManager.getLogger("fpsreducer");
		clientSide = clientFlag;
		if(clientSide)
		{
			mc = Minecraft.func_71410_x();
		}
	}

	/**
	 * Does nothing unless globalConfig.debugLog is set. Joins the arguments without separators, so
	 * debug("fps=", 30) gives "fps=30", and a null argument becomes "null".
	 */
	public static void debug(Object... args)
	{
		if(CommonConfig.globalConfig.debugLog)
		{
			StringBuilder mes = new StringBuilder();
			for(Object obj : args)
			{
				if(obj instanceof String)	mes.append(obj);
				else if(obj instanceof Number)	mes.append(String.valueOf(obj));
				else 
				{
					try
					{
						mes.append(String.valueOf(obj));
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			logger.info(mes.toString());
			addChatLog(TextFormatting.GRAY + "D: " + mes.toString() + TextFormatting.RESET);
		}
	}

	public static void info(String str)
	{
		logger.info(str);
		addChatLog(TextFormatting.AQUA + "I: " + str + TextFormatting.RESET);
	}

	public static void warn(String str)
	{
		logger.warn(str);
		addChatLog(TextFormatting.YELLOW + "W: " + str + TextFormatting.RESET);
	}

	public static void error(String str)
	{
		logger.error(str);
		addChatLog(TextFormatting.RED + "E: " + str + TextFormatting.RESET);
	}

	private static void addChatLog(String str)
	{
		if(clientSide && CommonConfig.globalConfig.logInChat)
		{
			addChatMsg(str);
		}
	}

	public static void addChatMsg(String str)
	{
		// Drops the message when no Minecraft was captured or field_71456_v is still null.
		if(mc != null && mc.field_71456_v != null)
		{
			mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString(str));
		}
	}
}
