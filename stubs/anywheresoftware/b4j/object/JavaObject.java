// Stand-in for the JavaObject library: calls public methods, constructors and fields of any object or class by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final Object NO_MATCH = new Object();

	/** The current activity of the BA's module, or else the application context. */
	public void InitializeContext(BA ba) {
		BA a = ba.getActivityBA();
		setObject(a != null && a.activity != null ? a.activity : BA.applicationContext);
	}

	/** Holds the class itself: RunMethod then calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Constructor<?>[] constructors = Class.forName(className).getConstructors();
		Object[] converted = new Object[args.length];
		Constructor<?> c = (Constructor<?>) best(constructors, args, converted);
		if (c == null)
			throw new NoSuchMethodException(className + " has no public constructor for these " + args.length + " arguments");
		try {
			setObject(c.newInstance(converted));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	/** Calls the public method with that name whose parameters accept the arguments (null means none). */
	public Object RunMethod(String methodName, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Object o = getObject();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		Method[] named = cls.getMethods();
		Object[] converted = new Object[args.length];
		Method m = (Method) best(named, args, converted, methodName);
		if (m == null)
			throw new NoSuchMethodException(cls.getName() + "." + methodName + " with " + args.length + " matching arguments");
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
			// public methods of public classes are callable anyway
		}
		try {
			return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : o, converted);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(methodName, args));
		return jo;
	}

	/** The value of a public field (static when this holds a class). */
	public Object GetField(String fieldName) throws Exception {
		Object o = getObject();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		java.lang.reflect.Field f = cls.getField(fieldName);
		return f.get(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : o);
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Exception)
			return (Exception) t;
		throw (Error) t;
	}

	private static Member best(Constructor<?>[] candidates, Object[] args, Object[] converted) {
		return best(candidates, args, converted, null);
	}

	/** The candidate needing the fewest number conversions; its converted arguments are left in converted. */
	private static Member best(Member[] candidates, Object[] args, Object[] converted, String name) {
		Member found = null;
		int bestCost = Integer.MAX_VALUE;
		Object[] trial = new Object[args.length];
		for (Member m : candidates) {
			if (name != null && !m.getName().equals(name))
				continue;
			Class<?>[] types = m instanceof Method ? ((Method) m).getParameterTypes() : ((Constructor<?>) m).getParameterTypes();
			if (types.length != args.length)
				continue;
			int cost = 0;
			for (int i = 0; i < args.length && cost >= 0; i++) {
				trial[i] = convert(args[i], types[i]);
				if (trial[i] == NO_MATCH)
					cost = -1;
				else if (trial[i] != args[i])
					cost++;
			}
			if (cost >= 0 && cost < bestCost) {
				bestCost = cost;
				found = m;
				System.arraycopy(trial, 0, converted, 0, args.length);
			}
		}
		return found;
	}

	/** The argument as a value of the parameter type (numbers convert between numeric types), or NO_MATCH. */
	private static Object convert(Object arg, Class<?> type) {
		if (arg == null)
			return type.isPrimitive() ? NO_MATCH : null;
		Class<?> boxed = box(type);
		if (boxed.isInstance(arg))
			return arg;
		if (!(arg instanceof Number))
			return NO_MATCH;
		Number n = (Number) arg;
		if (boxed == Integer.class)
			return n.intValue();
		if (boxed == Long.class)
			return n.longValue();
		if (boxed == Double.class)
			return n.doubleValue();
		if (boxed == Float.class)
			return n.floatValue();
		if (boxed == Short.class)
			return n.shortValue();
		if (boxed == Byte.class)
			return n.byteValue();
		return NO_MATCH;
	}

	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive())
			return type;
		if (type == int.class)
			return Integer.class;
		if (type == long.class)
			return Long.class;
		if (type == double.class)
			return Double.class;
		if (type == float.class)
			return Float.class;
		if (type == boolean.class)
			return Boolean.class;
		if (type == short.class)
			return Short.class;
		if (type == byte.class)
			return Byte.class;
		if (type == char.class)
			return Character.class;
		return Void.class;
	}
}
