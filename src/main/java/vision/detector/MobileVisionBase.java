/*
 * Base for detectors that share a LoadableModel. The constructor increments the model's refCount
 * and schedules NoOpCallable through callAfterLoad with a cancellation token. Any failure of that
 * task is logged on the main thread by ModelPreloader. close, which also runs on ON_DESTROY when
 * registered with a lifecycle owner, cancels that token and submits an IndexedRunnable to the
 * model's task queue on the stored executor.
 */
package vision.detector;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import callbacks.IndexedRunnable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import common.TaggedLogger;
import model.LoadableModel;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  public static final TaggedLogger LOGGER = new TaggedLogger("MobileVisionBase", "");

  public final AtomicBoolean closed = new AtomicBoolean(false);
  public final LoadableModel detector;
  public final CancellationTokenSource loadTask;
  public final Executor executor;

  public MobileVisionBase(LoadableModel detector, Executor executor) {
    this.detector = detector;
    loadTask = new CancellationTokenSource();
    this.executor = executor;
    detector.refCount.incrementAndGet();
    detector.callAfterLoad(executor, NoOpCallable.INSTANCE, loadTask.a)
        .addOnFailureListener(TaskExecutors.MAIN_THREAD, ModelPreloader.PRELOAD_LISTENER);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public synchronized void close() {
    // getAndSet ensures that repeated or concurrent close calls run this block at most once.
    if (!closed.getAndSet(true)) {
      loadTask.cancel();
      LoadableModel object = detector;
      Executor executor2 = executor;
      // Throws IllegalStateException unless the model still holds a reference, such as the one the
      // constructor took.
      Preconditions.checkState(object.refCount.get() > 0);
      TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
      object.taskQueue.submit(new IndexedRunnable(object, 16, taskCompletionSource), executor2);
    }
  }
}
