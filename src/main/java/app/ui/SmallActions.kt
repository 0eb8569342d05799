package app.ui

import androidx.compose.runtime.MutableState

// The search and main screens' small Function0s, each a merged lambda class under the name its caller
// uses; the kind is the one the caller passes.

/** 5: dismiss the error dialog (visible = false). */
class DismissActions(private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Boolean>).value = false
        return Unit
    }
}

/** 25: the dialog button that sets its boolean state to true. */
class StateActions(private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Boolean>).value = true
        return Unit
    }
}

/** 2: a row click handed on to [onClick]. */
class ClickActions(private val onClick: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onClick()
        return Unit
    }
}

/** 2: the clear-text button: the text becomes "". */
class CallbackActions(private val onValueChange: (Any?) -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onValueChange("")
        return Unit
    }
}
