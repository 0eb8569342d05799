// Invented names for compose-ui: modifiers.EmptyModifier = i1.n_2
// (Modifier.Companion), modifiers.Modifiers = i1.a_2, modifiers.Alignments = i1.b_2.
package modifiers

typealias EmptyModifier = i1.n_2
typealias Modifiers = i1.a_2
typealias Alignments = i1.b_2
