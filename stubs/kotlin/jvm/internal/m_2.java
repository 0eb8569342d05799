// Adapter: kotlin.jvm.internal.m_2 is R8's name for kotlin.jvm.internal.Intrinsics; a = areEqual.
// Java, since Kotlin sources may not declare the kotlin package.
package kotlin.jvm.internal;

public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
