// Adapter: composablelambda.LambdaFactory is an invented name of androidx.compose.runtime.internal.
// ComposableLambdaKt: rememberLambda(key, block, composer) = rememberComposableLambda (see e1.c_2).
package composablelambda;

import androidx.compose.runtime.Composer;

public final class LambdaFactory extends e1.c_2 {
    public static ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}
