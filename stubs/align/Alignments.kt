// Invented name for compose-ui Alignment: align.Alignments = i1.b_2 (Alignment.Companion).
package align

typealias Alignments = i1.b_2
