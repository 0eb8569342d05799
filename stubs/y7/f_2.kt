// Adapter: y7.f_2 is R8's name for kotlin.collections.AbstractMutableList (the base of the list builder z7.b_2).
package y7

typealias f_2 = AbstractMutableList<*>
