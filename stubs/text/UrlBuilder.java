// Stand-in: text.UrlBuilder is an R8 outline of string concatenation (a Kotlin string template); it does the joining.
package text;

public final class UrlBuilder {
    public static String join(String first, String second) {
        return first + second;
    }
}
