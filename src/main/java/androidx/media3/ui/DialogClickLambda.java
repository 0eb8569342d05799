package androidx.media3.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * DialogInterface.OnClickListener shared by several dialogs: kind selects the body, owner and
 * action hold the values it captured. Kind 1 is the positive button of MainActivity's privacy
 * dialog: it runs the captured action (UiEventAction kind 0).
 */
public final class DialogClickLambda implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object action;
    public final int kind;

    public DialogClickLambda(Object owner, Object action, int kind) {
        this.owner = owner;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                ((Function0) this.action).invoke();
                return;
            default:
                throw new IllegalArgumentException("DialogClickLambda kind " + this.kind);
        }
    }
}
