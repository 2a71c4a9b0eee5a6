// Stand-in for the PDF viewer's scroll handle type (not served here).
package com.github.barteksc.pdfviewer.scroll;

/**
 * Declares no methods, unlike the library's interface.
 */
public interface ScrollHandle {
}
