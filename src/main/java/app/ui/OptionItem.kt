package app.ui

/** One row of a single-choice option list: its label (SearchScreenBlock kind 6 draws it). */
class OptionItem(@JvmField val label: String)
