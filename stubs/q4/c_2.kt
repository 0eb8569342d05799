// Adapter: q4.c_2 is an R8-merged class; kind 12 is Compose's platform font loader (AndroidFontLoader),
// which needs a context: u2.e_2 builds the real one from the context it is given.
package q4

class c_2(@JvmField val kind: Int)
