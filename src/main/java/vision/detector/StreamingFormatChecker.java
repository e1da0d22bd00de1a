/*
 * Watches frames passed to a detector and logs a throttled warning when frames of format -1 arrive
 * quickly. The checker instance keeps state between calls: the last five frame timestamps and the
 * time of the last warning.
 */
package vision.detector;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import common.TaggedLogger;
import image.FrameImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {

  public static final TaggedLogger LOGGER = new TaggedLogger("StreamingFormatChecker", "");
  public final LinkedList<Long> frameTimestamps = new LinkedList<>();
  /**
   * -1 marks that no warning has been logged yet.
   */
  public long lastWarningMillis = -1;

  // Warns, at most once every five seconds, when five bitmap frames arrive within five seconds.
  public final void checkFrame(FrameImage frame) {

    if (frame.format != -1) {
      return;
    }
    long currentMillis = SystemClock.elapsedRealtime();

    LinkedList<Long> timestamps = this.frameTimestamps;
    timestamps.add(currentMillis);
    // Trimming after the add keeps at most five timestamps, oldest first.
    if (timestamps.size() > 5) {
      timestamps.removeFirst();
    }

    if (timestamps.size() == 5) {
      Long first = (Long) timestamps.peekFirst();
      Preconditions.checkNotNull(first);
      // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000, which is under 5000, so the
      // warning fires and lastWarningMillis becomes 4000. A sixth frame at 4500 still fits the
      // window, but it is only 500 ms after that warning, so nothing is logged.
      if ((currentMillis - first) < 5000) {
        if (lastWarningMillis == -1
            || (currentMillis - lastWarningMillis) >= TimeUnit.SECONDS.toMillis(5)) {
          lastWarningMillis = currentMillis;
          // Level 5 is Log.WARN.
          if (Log.isLoggable((String) LOGGER.tag, 5)) {
            Log.w(
                "StreamingFormatChecker",
                LOGGER.withPrefix(
                    "ML Kit has detected that you seem to pass camera"
                        + " frames to the detector as a Bitmap object. This is inefficient. Please"
                        + " use YUV_420_888 format for camera2 API or NV21 format for (legacy)"
                        + " camera API and directly pass down the byte array to ML Kit."));
          }
        }
      }
    }
  }
}
