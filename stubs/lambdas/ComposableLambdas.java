// Adapter: lambdas.ComposableLambdas is an invented name of androidx.compose.runtime.internal.
// ComposableLambdaKt: composableLambda(key, block, composer) = rememberComposableLambda (see e1.c_2).
package lambdas;

import androidx.compose.runtime.Composer;

public final class ComposableLambdas extends e1.c_2 {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return (ComposableLambda) remember(key, block, composer);
    }
}
