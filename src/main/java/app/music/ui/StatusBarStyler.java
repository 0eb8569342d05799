/*
 * Coroutine body that restyles an activity's window. When both the activity and its window exist,
 * it sets the status bar color to 0 and calls m8.a_2.Q(window, false). It then builds an a_2
 * implementation for the window, chosen by SDK level, and calls N(false) on it. There is no
 * suspension point, so invoke runs everything at once and returns Unit.
 */
package app.music.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

import a.a_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StatusBarStyler extends SuspendLambda implements Function2<Object, Object, Object>
{

    public final ComponentActivity activity;

    public StatusBarStyler(ComponentActivity activity, Continuation completion)
    {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object value, Continuation completion)
    {
        return new StatusBarStyler(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        // Unlike NewSongsErrorLoader and ResetLoadingJob, this invoke returns invokeSuspend's
        // result, which is always Unit here.
        return ((StatusBarStyler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object s)
    {
        a_2 insetsController;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.d_2.C(s);
        Activity act = activity;
        // A null activity or a null window turns the body into a no-op that still returns Unit.
        if (act != null)
        {
            Window window = act.getWindow();
            if (window != null)
            {
                // Color 0 is fully transparent in ARGB, so content behind the status bar shows
                // through.
                window.setStatusBarColor(0);
                m8.a_2.Q(window, false);
                View decorView = window.getDecorView();
                // The keyboard controller wraps the decor view and is handed to whichever a_2
                // implementation is chosen below.
                androidx.core.view.SoftwareKeyboardControllerCompat keyboardController = new androidx.core.view.SoftwareKeyboardControllerCompat(decorView);
                int i = Build.VERSION.SDK_INT;
                // Pick the insets controller implementation matching the platform level
                if (i >= 30)
                {
                    // On API 30 and above the platform's own insets controller from
                    // getInsetsController is wrapped, and the window is also stored in field k.
                    insetsController = new b4.i2(window.getInsetsController(), keyboardController);
                    ((b4.i2) insetsController).k = window;
                }
                else if (i >= 26)
                {
                    // API 26 to 29 and older levels each use their own class built from the
                    // window, e.g. SDK 28 takes b4.h2_2 and SDK 24 takes b4.g2_2.
                    insetsController = new b4.h2_2(window, keyboardController);
                }
                else
                {
                    insetsController = new b4.g2_2(window, keyboardController);
                }
                // N(false) is called the same way whichever class was chosen; the branches differ
                // only in construction.
                insetsController.N(false);
            }
        }
        return Unit.INSTANCE;
    }
}
