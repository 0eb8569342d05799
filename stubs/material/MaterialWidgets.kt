// Adapter: material.MaterialWidgets is an invented name for the material3 widgets of t0.p1_2 (alertDialog =
// AlertDialog, button = Button, card = Card, iconButton = IconButton, cardColors / cardElevation =
// CardDefaults): an alias of t0.p1_2, which binds these names to its members.
package material

typealias MaterialWidgets = t0.p1_2
