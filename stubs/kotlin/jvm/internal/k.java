// Adapter: kotlin.jvm.internal.k holds R8-outlined Compose sequences (placed in the obfuscated Intrinsics class):
// i = end the replace group, start the next one and read its remembered value; s = the same, then changedInstance.
// Java, since Kotlin sources may not declare the kotlin package. The composer is typed Object and reached by
// reflection: Robolectric loads kotlin.* outside its sandbox, where a Composer-typed signature fails to link
// against the sandbox's Composer (LinkageError: loader constraint violation).
package kotlin.jvm.internal;

import java.lang.reflect.Method;

public final class k {
    private k() {
    }

    private static Object call(Object composer, String name, Class<?>[] types, Object... args) {
        try {
            Method method = composer.getClass().getMethod(name, types);
            return method.invoke(composer, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void nextGroup(Object composer, int key) {
        call(composer, "endReplaceGroup", new Class<?>[0]);
        call(composer, "startReplaceGroup", new Class<?>[]{int.class}, Integer.valueOf(key));
    }

    /** The slot's value as the lowered caller reads it: through w0.p_2.M() (empty = w0.l_2.a) when it is one. */
    public static Object i(Object composer, boolean isNode, int key) {
        nextGroup(composer, key);
        // By name: under Robolectric this class's own w0.p_2 is not the sandbox's one.
        boolean lowered = composer.getClass().getName().equals("w0.p_2");
        return call(composer, lowered ? "M" : "rememberedValue", new Class<?>[0]);
    }

    public static boolean s(Object composer, boolean isNode, int key, Object value) {
        nextGroup(composer, key);
        return (Boolean) call(composer, "changedInstance", new Class<?>[]{Object.class}, value);
    }
}
