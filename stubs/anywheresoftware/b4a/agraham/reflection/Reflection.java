// Stand-in for the Reflection library: calls methods of Target by name and types, reads static fields, and forwards touches to a sub.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object RunMethod(String methodName) throws Exception {
		return RunMethod4(methodName, new Object[0], new String[0]);
	}

	public Object RunMethod3(String methodName, Object arg1, String type1, Object arg2, String type2) throws Exception {
		return RunMethod4(methodName, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	/** Calls Target's public method with these parameter types: "java.lang.int" and the like mean the primitive; text arguments are parsed. */
	public Object RunMethod4(String methodName, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = typeFor(types[i]);
			values[i] = convert(args[i], classes[i]);
		}
		Method m = Target.getClass().getMethod(methodName, classes);
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
			// public methods of public classes are callable anyway
		}
		try {
			return m.invoke(Target, values);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}

	public Object GetStaticField(String className, String fieldName) throws Exception {
		return Class.forName(className).getField(fieldName).get(null);
	}

	/** The current activity of the BA's module, or null. */
	public Activity GetActivity(BA ba) {
		BA a = ba.getActivityBA();
		return a == null ? null : a.activity;
	}

	/** Touches on the Target view run the sub (Sender, Action, X, Y, MotionEvent); its boolean result says whether the touch was consumed. */
	public void SetOnTouchListener(final BA ba, final String subName) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				Object r = ba.raiseEvent2(v, false, subName, false, v, e.getAction(), e.getX(), e.getY(), e);
				return r instanceof Boolean && (Boolean) r;
			}
		});
	}

	private static Class<?> typeFor(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.int":
			return int.class;
		case "java.lang.float":
			return float.class;
		case "java.lang.double":
			return double.class;
		case "java.lang.long":
			return long.class;
		case "java.lang.boolean":
			return boolean.class;
		case "java.lang.short":
			return short.class;
		case "java.lang.byte":
			return byte.class;
		case "java.lang.char":
			return char.class;
		default:
			return Class.forName(name);
		}
	}

	/** The argument as a value of a primitive type, parsed when it is text; other types pass it as it is. */
	private static Object convert(Object arg, Class<?> type) {
		if (!type.isPrimitive() || arg == null)
			return arg;
		if (type == boolean.class)
			return arg instanceof Boolean ? arg : Boolean.parseBoolean(String.valueOf(arg));
		if (type == char.class)
			return arg instanceof Character ? arg : String.valueOf(arg).charAt(0);
		double d = arg instanceof Number ? ((Number) arg).doubleValue() : Double.parseDouble(String.valueOf(arg));
		if (type == int.class)
			return (int) d;
		if (type == long.class)
			return arg instanceof Long ? arg : (long) d;
		if (type == float.class)
			return (float) d;
		if (type == double.class)
			return d;
		if (type == short.class)
			return (short) d;
		return (byte) d;
	}
}
