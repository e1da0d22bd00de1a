/*
 * Adapts one target object to several callback interfaces: image availability, task success, task
 * completion and future completion. attachCompleter uses kind to pick the target's type, while the
 * other methods cast target to a fixed type whatever kind is, so each instance must be built with
 * a target matching the callback it will be used as.
 */
package app.elrivia.util;

import camera.ClosableResource;
import camera.ImageFrame;
import camera.SharedResource;

import capture.RequestCompleteListener;
import capture.SessionConfigUpdater;
import capture.TorchControl;
import capture.ZslControl;

import kotlin.jvm.internal.Intrinsics;

import concurrent.SwitchRunnable;

import flow.ValueReceiver;

import futures.Completer;
import futures.Resolver;

import imaging.ImageAvailableListener;
import imaging.ImageSource;

import logging.Logger;

import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.Task;

public final class DelegatingCallback implements SuccessListener, CompleteListener, Resolver, ImageAvailableListener {
    // Selects which kind of target this callback forwards to.
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        ZslControl zslControl = (ZslControl) this.target;
        // Throws NullPointerException at once if the target is null, before any image is acquired.
        zslControl.getClass();
        try {
            ImageFrame frame = imageSource.acquireLatestImage();
            // A null frame means no new image is ready, so nothing is enqueued.
            if (frame != null) {
                zslControl.imageRingBuffer.enqueue(frame);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from acquisition is logged and swallowed, so the frame is
            // dropped and no exception reaches the caller.
            Logger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Both branches forward the value to the target's ValueReceiver unchanged.
        switch (this.kind) {
            case 0:
                ((ValueReceiver) this.target).receive(obj);
                return;
            default:
                ((ValueReceiver) this.target).receive(obj);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        ClosableResource resource = (SharedResource) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        // The task is not inspected, so the resource is closed whether the task succeeded, failed
        // or was cancelled.
        resource.close();
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (this.kind) {
            // Kind 4 hands the completer to a SwitchRunnable run on the updater's own executor and
            // returns a descriptive label.
            case 4:
                SessionConfigUpdater updater = (SessionConfigUpdater) this.target;
                updater.getClass();
                SwitchRunnable updateRunnable = new SwitchRunnable(updater, 2, completer);
                updater.executor.execute(updateRunnable);
                return "updateSessionConfigAsync";
            // Kind 6 does the same on the torch control's executor.
            case 6:
                TorchControl torchControl = (TorchControl) this.target;
                torchControl.getClass();
                SwitchRunnable torchRunnable = new SwitchRunnable(torchControl, 9, completer);
                torchControl.executor.execute(torchRunnable);
                return "enableTorch: false";
            default:
                RequestCompleteListener listener = (RequestCompleteListener) this.target;
                // Any other kind stores the completer on the listener, which is left to complete
                // it later.
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
        }
    }
}
