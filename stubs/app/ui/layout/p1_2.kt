// Adapter: app.ui.layout.p1_2 is another name of t0.p1_2 (material3 AlertDialog, Button, Card, IconButton,
// OutlinedButton, TextButton, CardDefaults): an alias of it (Java callers import t0.p1_2).
package app.ui.layout

typealias p1_2 = t0.p1_2
