// Adapter: e1.c_2 is R8's name for androidx.compose.runtime.internal.ComposableLambdaKt; b(key, block,
// composer) = rememberComposableLambda(key, true, block, composer): the e1.b_2 is remembered in the
// caller's slot and its real ComposableLambdaImpl updated with the new block, as the runtime does.
// lambdas.ComposableLambdas and composablelambda.LambdaFactory are other names of it (subclasses).
package e1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public class c_2 {
    public static b_2 b(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }

    protected static b_2 remember(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // The subclass answers to every name of the lambda.
            b_2 created = new lambdas.ComposableLambda(key, block, true);
            composer.updateRememberedValue(created);
            return created;
        }
        b_2 lambda = (b_2) remembered;
        ((ComposableLambdaImpl) lambda.real).update(LoweredBlock.of(block));
        return lambda;
    }
}
