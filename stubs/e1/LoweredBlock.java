// Adapter helper (not a library name): the block handed to the real ComposableLambda for a lowered
// block. The runtime invokes it with the real composer; it wraps that as a w0.p_2 (the composer is the
// second-to-last argument) and runs the lowered block. Equal when the blocks are equal, as the
// runtime compares blocks on update. Its arity (FunctionBase) is the lowered block's, as Kotlin's cast
// to a function type checks the arity.
package e1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoweredBlock implements FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7 {
    public final Object block;

    private final int arity;

    private LoweredBlock(Object block) {
        this.block = block;
        this.arity = arityOf(block);
    }

    private static int arityOf(Object block) {
        if (block instanceof FunctionBase) {
            return ((FunctionBase) block).getArity();
        }
        Class<?>[] types = {Function2.class, Function3.class, Function4.class, Function5.class, Function6.class,
                Function7.class};
        for (int i = 0; i < types.length; i++) {
            if (types[i].isInstance(block)) {
                return i + 2;
            }
        }
        return 2;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public static Object of(Object block) {
        return block instanceof LoweredBlock ? block : new LoweredBlock(block);
    }

    private static Object wrap(Object composer) {
        return w0.p_2.wrap((Composer) composer);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        if (!(block instanceof Function2)) {
            return invokeComposable(wrap(c), (Integer) changed);
        }
        return call(() -> ((Function2) block).invoke(wrap(c), changed), wrap(c), changed);
    }

    // A class with a @Composable operator fun invoke() (compiled as invoke(Composer, int)) handed over
    // as the block, as FullPlayerContent is: its compiled invoke is called.
    private Object invokeComposable(Object c, int changed) {
        try {
            block.getClass().getMethod("invoke", Composer.class, int.class).invoke(block, c, changed);
            return kotlin.Unit.INSTANCE;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a composable block: " + block.getClass().getName(), e);
        }
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        return call(() -> ((Function3) block).invoke(p1, wrap(c), changed), p1, wrap(c), changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        return call(() -> ((Function4) block).invoke(p1, p2, wrap(c), changed), p1, p2, wrap(c), changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
        return call(() -> ((Function5) block).invoke(p1, p2, p3, wrap(c), changed), p1, p2, p3, wrap(c), changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object c, Object changed) {
        return call(() -> ((Function6) block).invoke(p1, p2, p3, p4, wrap(c), changed), p1, p2, p3, p4, wrap(c), changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object c, Object changed) {
        return call(() -> ((Function7) block).invoke(p1, p2, p3, p4, p5, wrap(c), changed), p1, p2, p3, p4, p5, wrap(c), changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoweredBlock && ((LoweredBlock) other).block.equals(block);
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }

    /**
     * A class implementing a @Composable function type gets only the typed invoke(..., Composer, int) and
     * its typed bridge from the Compose compiler, not the erased Function bridge; such a block is run
     * through its typed invoke.
     */
    private Object call(java.util.function.Supplier<Object> erased, Object... args) {
        try {
            return erased.get();
        } catch (AbstractMethodError e) {
            for (java.lang.reflect.Method m : block.getClass().getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.getName().equals("invoke") && types.length == args.length && types[types.length - 2] == Composer.class
                        && types[types.length - 1] == int.class) {
                    try {
                        Object[] actual = args.clone();
                        actual[actual.length - 1] = ((Number) actual[actual.length - 1]).intValue();
                        Object result = m.invoke(block, actual);
                        return m.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                    } catch (java.lang.reflect.InvocationTargetException t) {
                        Throwable cause = t.getCause();
                        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                        if (cause instanceof Error) throw (Error) cause;
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException t) {
                        throw new RuntimeException(t);
                    }
                }
            }
            throw e;
        }
    }
}
