// Stand-in: H5.DefaultConstructorMarker is the code's name for kotlin.jvm.internal.DefaultConstructorMarker (a type only).
package H5;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
