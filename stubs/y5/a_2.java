// Stand-in: y5.a_2 is the code's name for kotlin.coroutines.intrinsics.CoroutineSingletons; the code only reads the marker.
package y5;

public enum a_2 {
    COROUTINE_SUSPENDED
}
