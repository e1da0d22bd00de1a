// Stand-in: shared.StringUtils is an R8 outline of a data class's hashCode() and toString() steps; it does them.
package shared;

public final class StringUtils {
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String finish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
