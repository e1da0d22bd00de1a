// Stand-in: base.PermissionContract is the code's name for ActivityResultContracts.RequestPermission (kind 2 of a
// merged class); it is J0.M_2, the code's other name for it.
package base;

public final class PermissionContract extends J0.M_2 {
    public PermissionContract(int kind) {
        super(kind);
    }
}
