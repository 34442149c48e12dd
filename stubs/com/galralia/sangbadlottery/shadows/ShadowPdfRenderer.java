package com.galralia.sangbadlottery.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Stand-in for android.graphics.pdf.PdfRenderer, which has no renderer under Robolectric: a
 * Robolectric shadow that reads the document from the ParcelFileDescriptor with Apache PDFBox,
 * reports its page count and opens pages; ShadowPage draws a page into a Bitmap with PDFBox's
 * PDFRenderer. Register both classes (e.g. in robolectric.properties, shadows=...).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Positional reads leave the descriptor's offset alone, and the stream is not closed, so
        // the descriptor stays the caller's to close.
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) {
            // keep reading until the whole file is in
        }
        document = Loader.loadPDF(bytes.array());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    /**
     * The real openPage also throws IllegalStateException when the renderer is closed or a page is
     * still open; neither is checked here.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        try {
            Constructor<PdfRenderer.Page> constructor =
                    PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(realRenderer, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The real close also closes the descriptor given to the constructor; only the PDFBox document
     * is closed here.
     */
    @Implementation
    protected void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shadow of PdfRenderer.Page: its size in points (1/72 inch) and its drawing through PDFBox. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer shadowRenderer = Shadow.extract(renderer);
            this.document = shadowRenderer.document;
            this.index = index;
            PDPage page = document.getPage(index);
            boolean turned = page.getRotation() % 180 != 0;
            float pageWidth = page.getCropBox().getWidth();
            float pageHeight = page.getCropBox().getHeight();
            width = (int) (turned ? pageHeight : pageWidth);
            height = (int) (turned ? pageWidth : pageHeight);
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        /**
         * Draws the page scaled to fill destClip (the whole bitmap when it is null), over the
         * bitmap's pixels there; the background stays transparent. A transform is not supported.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // renderMode and the bitmap config are not checked; the real render throws
            // IllegalArgumentException for a mode other than display or print, or for a bitmap
            // that is not ARGB_8888.
            if (transform != null) {
                throw new UnsupportedOperationException("The PdfRenderer stand-in draws without a transform only");
            }
            Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            int w = clip.width();
            int h = clip.height();
            BufferedImage page;
            try {
                page = new PDFRenderer(document).renderImage(index, (float) w / width, ImageType.ARGB);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = scaled.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(page, 0, 0, w, h, null);
            g.dispose();
            int[] pixels = scaled.getRGB(0, 0, w, h, null, 0, w);
            destination.setPixels(pixels, 0, w, clip.left, clip.top, w, h);
        }

        /**
         * The real close lets the next page be opened; no open page is tracked here.
         */
        @Implementation
        protected void close() {
        }
    }
}
