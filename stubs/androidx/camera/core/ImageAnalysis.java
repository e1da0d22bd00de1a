// Stand-in: androidx.camera.core.ImageAnalysis (camera-core, a device's camera): the analysis use case. Each frame that
// the stand-in camera takes (ProcessCameraProvider.deliver) goes to the analyzer on its executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** The stand-in camera's frame reaches the analyzer, as the camera's frames do. */
    public void deliver(ImageProxy frame) {
        if (analyzer != null) {
            executor.execute(() -> analyzer.analyze(frame));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
