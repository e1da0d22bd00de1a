// Stand-in: L_2.l is an R8 outline, placed in this package, of starting a StringBuilder with three strings; it does that.
package androidx.datastore.preferences.protobuf;

public final class L_2 {
    public static StringBuilder l(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
