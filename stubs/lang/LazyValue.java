// Stand-in: lang.LazyValue is the code's name for kotlin.Lazy.
package lang;

public interface LazyValue extends kotlin.Lazy<Object> {
}
