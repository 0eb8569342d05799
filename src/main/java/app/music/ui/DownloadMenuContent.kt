/*
 * Composes one of two parts of the download-options UI, picked by a private kind field that each
 * public constructor fixes. The constructor that takes options first sets kind 0, and the one that
 * takes selectedOption first sets kind 1. Kind 0 emits one DropdownMenuItem per option, with its
 * number as text and a check driven by selectedOption. Kind 1 wraps DownloadTaskSectionContent in
 * a titled section. Both kinds pass the same selectedOption and expanded states down to the code
 * that reads or changes them.
 */
package app.music.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.data.DownloadSettings as DownloadViewModel

/**
 * Only the order of the constructor arguments decides the kind, so reordering arguments at a call
 * site changes what gets drawn.
 */
class DownloadMenuContent private constructor(
    val kind: Int,
    val options: List<Int>,
    val onSelect: DownloadViewModel,
    val selectedOption: MutableState<Int>,
    val expanded: MutableState<Boolean>
) {
    constructor(
        options: List<Int>,
        onSelect: DownloadViewModel,
        selectedOption: MutableState<Int>,
        expanded: MutableState<Boolean>
    ) : this(0, options, onSelect, selectedOption, expanded)

    constructor(
        selectedOption: MutableState<Int>,
        expanded: MutableState<Boolean>,
        options: List<Int>,
        onSelect: DownloadViewModel
    ) : this(1, options, onSelect, selectedOption, expanded)

    // kind 0: the dropdown menu items, kind 1: the list item holding the download section
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                for (option in options) {
                    // The handler is remembered per option and onSelect. It keeps the
                    // selectedOption and expanded states it captured when it was first created,
                    // until one of those two keys changes.
                    val onClick = remember(option, onSelect) {
                        { selectDownloadOption(option, onSelect, selectedOption, expanded) }
                    }
                    DropdownMenuItem(
                        text = { Text(text = option.toString()) },
                        onClick = onClick,
                        leadingIcon = { DownloadOptionCheck(option, selectedOption) }
                    )
                }
            }
            else -> TitledSection("\u4e0b\u8f7d\u4efb\u52a1") {
                DownloadTaskSectionContent(selectedOption, expanded, options, onSelect)
            }
        }
    }
}
