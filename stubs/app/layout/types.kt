// Adapter: name in app.layout for a foundation-layout type (the first commit's library copies in app/layout
// are separate): Arrangements (the d0.k adapter).
package app.layout

typealias Arrangements = d0.k
