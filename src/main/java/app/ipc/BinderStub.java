/*
 * Abstract Binder base that also implements IpcInterface, with one constant set to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class BinderStub extends Binder implements IpcInterface {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
