// Stand-in: r3.h_2 is the code's name for Play Integrity's IntegrityManagerFactory; a(context) is create (r3.a_2).
package r3;

import android.content.Context;

public final class h_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }
}
