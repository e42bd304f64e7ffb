/*
 * Reads or writes a named field by reflection, bypassing Java access checks. Only fields declared
 * by the object's runtime class itself are found, not inherited ones, and a missing name throws
 * NoSuchFieldException.
 */
package bre.fpsreducer.utils;

import java.lang.reflect.Field;

public class Reflection
{
	public static Object getPrivateField(Object targetObj, String fieldName) throws Exception
	{
		Class cls = targetObj.getClass();
		Field fld = cls.getDeclaredField(fieldName);
		fld.setAccessible(true);
		return fld.get(targetObj);
	}

	public static void setPrivateField(Object targetObj, String fieldName, Object value) throws Exception
	{
		Class cls = targetObj.getClass();
		Field fld = cls.getDeclaredField(fieldName);
		fld.setAccessible(true);
		fld.set(targetObj, value);
	}

}
