/*
 * Lets one Runnable class carry out three different steps of a Fragment_Pdf.DownloadPdfRunnable.
 * Id 0 calls showLoadedPdf, id 1 calls showLoadFailure, and any other id calls showPdfView on the
 * same runnable.
 */
package com.galralia.sangbadlottery;

// Runs the PDF download step selected by dispatchId.
public final class DownloadRunDispatcher implements Runnable {

    public final Fragment_Pdf.DownloadPdfRunnable runnable;

    public final int dispatchId;

    public DownloadRunDispatcher(Fragment_Pdf.DownloadPdfRunnable runnable, int dispatchId) {
        this.dispatchId = dispatchId;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (dispatchId) {
            case 0:
                runnable.showLoadedPdf();
                break;
            case 1:
                runnable.showLoadFailure();
                break;
            // Covers 2 and every other id except 0 and 1.
            default:
                runnable.showPdfView();
                break;
        }
    }
}
