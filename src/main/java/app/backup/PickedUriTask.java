/*
 * Saves the backup text held in contentState to the Uri the document picker returned, through
 * SaveBackupCoroutine. create copies the captured context, Uri and state into a fresh instance,
 * and invoke runs that copy, so each launch starts with its own label at 0.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block launched with the Uri that the CreateDocument picker returned: writes the exported JSON
 * held in contentState to it through SaveBackupCoroutine (ScreenCallbacks kind 0).
 */
public final class PickedUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Context context;
    public final Uri uri;
    public final MutableState contentState;

    public PickedUriTask(Context context, Uri uri, MutableState contentState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.contentState = contentState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PickedUriTask(this.context, this.uri, this.contentState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PickedUriTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(result);
        // Label 0 starts the save; label 1 is the resumption after it suspended.
        if (this.label == 0) {
            // The label is set before the save call, so a resumption after suspension goes
            // straight to completion instead of saving again.
            this.label = 1;
            Object saved = new SaveBackupCoroutine(this.context, this.uri, this.contentState).run(this);
            // If the save suspends, the marker is handed back so the caller waits; otherwise the
            // block finishes at once with Unit.
            if (saved == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
