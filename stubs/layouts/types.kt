// Adapter: invented names in layouts for foundation-layout things that have an adapter under their R8 name.
package layouts

typealias Arrangements = d0.k
typealias PaddingSpec = app.layout.y0_2
