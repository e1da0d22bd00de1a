// Stand-in: com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, native Pdfium) renders its pages with Apache PDFBox on the JVM; the members the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFView extends View {
    public final List<Bitmap> pages = new ArrayList<>();
    private int spacingPx;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        for (Bitmap page : pages) {
            float scale = getWidth() > 0 ? (float) getWidth() / page.getWidth() : 1f;
            canvas.save();
            canvas.translate(0, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(page, 0, 0, null);
            canvas.restore();
            top += page.getHeight() * scale + spacingPx;
        }
    }

    public final class Configurator {
        private final InputStream stream;
        private int spacing;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        /**
         * Renders every page at once with PDFBox at 96 DPI on the calling thread, and a read
         * failure throws UncheckedIOException; the library's load decodes off the UI thread and
         * reports errors to its onError listener.
         */
        public void load() {
            pages.clear();
            try (PDDocument document = PDDocument.load(stream)) {
                PDFRenderer renderer = new PDFRenderer(document);
                for (int index = 0; index < document.getNumberOfPages(); index++) {
                    BufferedImage image = renderer.renderImageWithDPI(index, 96);
                    int width = image.getWidth(), height = image.getHeight();
                    int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
                    pages.add(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            spacingPx = Math.round(spacing * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }
}
