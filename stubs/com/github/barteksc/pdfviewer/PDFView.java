// Stand-in for the PDF viewer (not served here; the real one renders with native code). It opens
// and reads the asset that it is given, so that a missing or non-PDF file fails, and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the view for the named file in the app's assets. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {

        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * The option setters ignore their arguments and return this, unlike the library, which
         * applies them when the document loads.
         */
        public Configurator enableSwipe(boolean enabled) {
            return this;
        }

        public Configurator enableDoubletap(boolean enabled) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /** Loads the document. */
        public void load() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = getContext().getAssets().open(assetName)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
            // Checks only the leading marker, so a damaged file that starts with it still passes.
            if (!bytes.toString().startsWith("%PDF-")) {
                throw new IllegalStateException(assetName + " is not a PDF");
            }
        }
    }
}
