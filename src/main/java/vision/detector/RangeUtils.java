/*
 * Computes the final value of an arithmetic progression bounded by end, using non-negative
 * remainders.
 */
package vision.detector;

public abstract class RangeUtils {

  // Last element reached when stepping from start toward end by step.
  public static final int lastElement(int start, int end, int step) {
    if (step > 0) {
      if (start < end) {
        int f = end % step;
        if (f < 0) {
          f += step;
        }
        int g = start % step;
        if (g < 0) {
          g += step;
        }
        // Example: start 0, end 10, step 3 give f 1 and g 0, so end drops by 1 to 9. An empty
        // range returns end unchanged.
        end -= (((f - g) % step) + step) % step;
      }
    } else {
      if (step >= 0) {
        throw new IllegalArgumentException("Step is zero.");
      }
      if (start > end) {
        int b = -step;
        int f = start % b;
        if (f < 0) {
          f += b;
        }
        int g = end % b;
        if (g < 0) {
          g += b;
        }
        // Example: start 10, end 0, step -3 give b 3, f 1 and g 0, so end rises by 1 to 1.
        end += ((((f - g) % b) + b) % b);
      }
    }
    return end;
  }
}
