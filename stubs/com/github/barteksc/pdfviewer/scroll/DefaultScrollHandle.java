// Stand-in for the PDF viewer's default scroll handle (not served here): it draws nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    /**
     * Ignores the context, unlike the library's handle, a view built on it.
     */
    public DefaultScrollHandle(Context context) {
    }
}
