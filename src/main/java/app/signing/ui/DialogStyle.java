package app.signing.ui;

/** What closing a toast dialog does besides closing it: nothing, or leaving the screen under it. */
public enum DialogStyle {
    None,
    PopBackStack
}
