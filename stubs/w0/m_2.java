// Adapter: w0.m_2 is R8's name for androidx.compose.runtime.Composer, as the lowered (hand-written
// Composer-call) code sees it. Every composer name of the decompiled code is this one interface or
// an interface extending it (w0.Composer, w0.ComposerImpl, runtime.Composer, runtime.Composer2,
// runtime.ComposerImpl, runtime.ComposerCore, runtime.ComposerApi), and one class implements them
// all: w0.p_2, which wraps the real composer and hands every call on to it.
//
// Conventions for every adapter and for lowered code:
// - Lowered code casts the composer it receives to any of these names, so a composer handed to
//   lowered code must be a p_2: wrap it with `w0.p_2.wrap(composer)` (cheap, idempotent). The
//   composable-lambda adapters (e1.b_2, e1.c_2.b, lambdas.ComposableLambdas, composablelambda.
//   LambdaFactory) and the restart scopes (w0.l1_2) do this before the lowered block runs.
// - An adapter that takes a composer declares it as androidx.compose.runtime.Composer and passes
//   it straight to the real API: p_2 is a real Composer (it delegates to the real one).
// - A lowered block that a real API invokes directly (not through the lambda adapters) gets the
//   real composer: wrap it there, or hand the block through e1.b_2 / e1.c_2.b first.
// - Composer.Empty: the R8 name w0.l_2.a (type w0.q0) is what M() returns for an empty slot; the
//   invented names (runtime.ComposerSlots.EMPTY, ComposerConstants.empty, ComposerDefaults.empty)
//   are the real Composer.Empty, which rememberedValue() returns. Don't mix the pairs.
// - endRestartGroup() / u() return a w0.l1_2: lowered code stores its restart block in the field
//   `d` (or the property `updateBlock`); the real scope runs it with a wrapped composer.
// - e1.b_2 (and its names) is a real ComposableLambda: pass it as is to real composables. The block
//   it wraps must implement one kotlin.jvm.functions.FunctionN (composer and changed last), or be a
//   Kotlin lambda: its arity decides which invoke the runtime calls.
// - P / O (compoundKeyHash / inserting) are Kotlin properties of the class p_2 (Kotlin callers);
//   Kotlin code reads the real properties (skipping, inserting, value), not getSkipping()/getValue().
// - State types are the real classes (androidx.compose.runtime.MutableState ...), named with their real
//   members (getIntValue/setIntValue, not g/h).
package w0;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

// (Java, as Kotlin may not extend the sealed Composer interface of another module.)
public interface m_2 extends androidx.compose.runtime.Composer {
    /** startReusableNode */
    void a0();

    /** defaultsInvalid */
    boolean B();

    /** changed(Float) */
    boolean c(float value);

    /** skipping */
    boolean D();

    /** changed(Int) */
    boolean d(int value);

    /** changed(Long) */
    boolean e(long value);

    /** changed(Any?) */
    boolean f(Object value);

    /** changed(Boolean) */
    boolean g(boolean value);

    /** updateRememberedValue */
    void g0(Object value);

    /** changedInstance */
    boolean h(Object value);

    /** useNode */
    void j0();

    /** consume */
    <T> T k(CompositionLocal<T> key);

    /** createNode */
    void l(Function0<?> factory);

    /** rememberedValue; an empty slot gives w0.l_2.a */
    Object M();

    /** currentCompositionLocalMap */
    CompositionLocalMap m();

    /** end(isNode): endNode when true, endReplaceGroup otherwise */
    void q(boolean isNode);

    /** skipToGroupEnd */
    void R();

    /** endDefaults */
    void r();

    /** startDefaults */
    void T();

    /** endRestartGroup */
    l1_2 u();

    /** startReplaceGroup */
    void W(int key);

    /** startReplaceableGroup */
    void X(int key);

    /** startRestartGroup */
    m_2 Y(int key);

    // The invented names of runtime.ComposerCore / Composer2 / ComposerImpl.
    boolean changedBoolean(boolean value);

    boolean changedInt(int value);

    boolean changedLong(long value);

    CompositionLocalMap currentLocalMap();

    void end(boolean isNode);

    void startGroup(int key);

    void endGroup(boolean isNode);

    boolean isSkipping();

    @Override
    m_2 startRestartGroup(int key);

    @Override
    l1_2 endRestartGroup();
}
