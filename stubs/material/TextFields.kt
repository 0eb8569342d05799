// Adapter: material.TextFields is an invented name for material3 TextField (the String form); textField hands
// on to the real one. R8 dropped six always-default parameters (one of enabled / readOnly, trailingIcon,
// prefix, suffix, supportingText, interactionSource) and changed1 / changed2.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextFields {
    @JvmStatic
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: Composer,
        changed: Int, default: Int
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.TextFieldKt", "TextField", null, value, onValueChange, modifier, true,
            readOnly, textStyle, label, placeholder, leadingIcon, null, null, null, null, isError,
            visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, shape,
            colors, composer, changed, 0, 0, default
        )
    }
}
