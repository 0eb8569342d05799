// Adapter: kotlin.jvm.internal.k holds R8-outlined Compose sequences (placed in the obfuscated Intrinsics class):
// i = end the replace group, start the next one and read its remembered value; s = the same, then changedInstance.
// Java, since Kotlin sources may not declare the kotlin package.
package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;

public final class k {
    private k() {
    }

    public static Object i(Composer composer, boolean isNode, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static boolean s(Composer composer, boolean isNode, int key, Object value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }
}
