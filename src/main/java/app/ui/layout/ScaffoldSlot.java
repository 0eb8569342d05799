/*
 * Names five scaffold regions, listed from the top bar down to the bottom bar.
 */
package app.ui.layout;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
