// Stand-in: text.StringUtils is an R8 outline of string building in toString(); it does the appending.
package text;

public final class StringUtils {
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
