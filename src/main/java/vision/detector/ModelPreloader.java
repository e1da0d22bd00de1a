/*
 * Two shared instances serve two roles: a failure listener that logs model preload errors, and an
 * InstanceFactory that builds a new ModelPreloader from a container.
 */
package vision.detector;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.internal.q_2;

import components.InstanceFactory;
import components.QualifiedKey;
import text.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloader implements OnFailureListener, InstanceFactory {
  public static final ModelPreloader PRELOAD_LISTENER = new ModelPreloader();
  public static final ModelPreloader REGISTRAR = new ModelPreloader();


  @Override
  public void onFailure(Exception e) {

      // Level 6 is Log.ERROR, so the message is logged only when error logging is enabled for the
      // tag.
      if (Log.isLoggable((String) MobileVisionBase.LOGGER.tag, 6)) {
          Log.e("MobileVisionBase", MobileVisionBase.LOGGER.withPrefix("Error preloading model resource"), e);
      }

  }

  @Override
  public Object create(q_2 container) {

    Set<RangeUtils> modelResourceRegistrars = container.e(QualifiedKey.of(RangeUtils.class));
    ModelPreloader modelPreloader = new ModelPreloader();
    new HashMap<>();
    new HashMap<>();
    Iterator<RangeUtils> it = modelResourceRegistrars.iterator();
    // Any element in the registrar set throws StringUtils.unexpectedElement, so creation succeeds
    // only when the set is empty.
    if (it.hasNext()) {
      throw StringUtils.unexpectedElement(it);
    }

    return modelPreloader;
  }
}
