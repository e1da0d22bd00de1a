// Stand-in: k3.j is the code's name for Material's DropdownMenuEndIconDelegate (package-private there, so not reachable):
// u() is showHideDropdown(); only what ClickListener's kind 8 calls.
package k3;

public abstract class j {
    public abstract void u();
}
