/*
 * A Callable whose call returns null; MobileVisionBase passes INSTANCE to callAfterLoad as the
 * work to run.
 */
package vision.detector;

import common.TaggedLogger;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable {
  public static final NoOpCallable INSTANCE = new NoOpCallable();

  @Override
  public final Object call() {
    TaggedLogger logger = MobileVisionBase.LOGGER;
    return null;
  }
}
