/*
 * Stands in for the platform PDF document under Robolectric. startPage backs each page's canvas
 * with a bitmap kept in a list, and writeTo emits a PDF 1.4 file by hand. That file has a catalog,
 * a page tree, and for each page a page object, a content stream and a JPEG image. Object numbers
 * come from the order of object calls, so the writing order in writeTo must match the references
 * built beforehand.
 */
package tai.mengzhu.circle;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric has no PDF engine: each page is drawn on a bitmap, and the document is written as a
 * PDF of one JPEG image per page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * One bitmap per startPage call, in page order. Pages are kept whether or not finishPage was
     * called.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    /**
     * The empty body runs nothing of the real constructor, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Drawing on the returned page's canvas lands in this bitmap, which writeTo later
        // compresses.
        Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        pages.add(page);
        // The page is constructed by reflection around a canvas over the bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                from(Canvas.class, new Canvas(page)), from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Nothing to finalize: the bitmap already holds whatever was drawn.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i is object 3 + 3i; for two pages the kids are "3 0 R 6 0 R".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        // The catalog becomes object 1 and the page tree object 2, since object numbers follow
        // call order.
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>");
            // The matrix w 0 0 h 0 0 scales the unit image square to the full page, and Do paints
            // it.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            // The Length is the character count, which equals the byte count because the stream
            // text is ASCII.
            object(pdf, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The image object is written directly, not through object, because its JPEG body is
            // binary and cannot pass through a String. Its offset is still recorded so its number
            // stays n + 2.
            offsets.add(pdf.size());
            write(pdf, (n + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        // startxref must give the byte offset where the cross-reference table begins.
        int xref = pdf.size();
        // Entry 0 is the usual free head. The count covers it plus every object, so two pages give
        // 9.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes: 10 digits, space, 5 digits, space, n, space,
            // newline.
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        // The offset is recorded before the object is written, and the list length afterwards is
        // the object's number. Object 1 therefore sits at offsets index 0.
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        // ISO-8859-1 maps each character to one byte, so recorded offsets match the bytes written.
        pdf.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
