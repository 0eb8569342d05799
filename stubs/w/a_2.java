// Adapter: w.a_2 is an R8 outline holder of lowered Compose and data-class code: i = the compound-key-hash
// update of a layout node (updateRememberedValue(hash) then apply(hash, SetCompositeKeyHash)); a and c are
// the hashCode steps of data classes for a float / long field ((Float|Long).hashCode(v) + acc) * 31; d is the
// outlined three-part string concatenation (a null part reads "null", as StringBuilder.append does).
package w;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    public static void i(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }

    public static int a(float value, int acc, int factor) {
        return (Float.hashCode(value) + acc) * factor;
    }

    public static int c(int acc, long value, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static String d(String first, String middle, String last) {
        return first + middle + last;
    }
}
