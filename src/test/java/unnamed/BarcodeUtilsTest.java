/*
 * A QR code made from MECARD text is drawn into a bitmap and read back with decodeFirstBarcode.
 * The result then goes to parseBarcode for contact data and to formatBarcodeText for note text. A
 * blank image gives null at every step. A separate check gives a parsed name to the contact result
 * builder and reads the name row it produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A QR code on a card: read from the image, turned into contact data and note text. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeUtilsTest {

    /**
     * Encodes the text with ZXing into a 240 by 240 module matrix and paints it into a bitmap, so
     * the decoder reads a real image rather than a prepared Barcode.
     */
    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are stored row by row: with width 240, the module at x 5, y 2 goes to
                // index 2 * 240 + 5 = 485. A set module is black and an unset one white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }

    @Test
    public void readsContactCodeFromImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The MECARD text carries a name, phone, email and note; the note and the phone are looked
        // for again in the formatted text.
        String text = "MECARD:N:Doe,John;TEL:+15551234;EMAIL:john@example.com;NOTE:met at expo;;";

        Barcode barcode = BarcodeUtils.decodeFirstBarcode(context, qrImage(text));
        assertNotNull(barcode);
        assertEquals(text, barcode.rawValue);
        // The raw value comes back unchanged, and the decoder classifies the MECARD text as
        // contact info.
        assertEquals(Barcode.CONTACT_INFO, barcode.valueFormat);

        ContactInfo contact = BarcodeUtils.parseBarcode(context, barcode);
        assertEquals("+15551234", contact.getPhones().get(0).getNumber());
        assertEquals("john@example.com", contact.getEmails().get(0).getAddress());
        assertTrue(contact.hasContent());
        // A positive bounds width shows that the contact keeps where the code sat in the image.
        assertTrue(contact.getBounds().width() > 0);

        String note = BarcodeUtils.formatBarcodeText(context, barcode);
        // The whole note is the assertion message, so a failure shows what formatBarcodeText
        // produced.
        assertTrue(note, note.contains("met at expo"));
        assertTrue(note, note.contains("+15551234"));
    }

    @Test
    public void imageWithoutCodeGivesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        // A plain white 120 by 120 image holds no code, so decoding gives null. That null is then
        // passed on, showing that parsing and formatting accept it and return null too.
        Barcode barcode = BarcodeUtils.decodeFirstBarcode(context, blank);
        assertNull(barcode);
        assertNull(BarcodeUtils.parseBarcode(context, barcode));
        assertNull(BarcodeUtils.formatBarcodeText(context, barcode));
    }

    @Test
    public void contactCodeNameGoesToTheNameColumns() {
        ContactInfo.StructuredName parsed = new ContactInfo.StructuredName();
        parsed.setPrefix("Dr");
        parsed.setGivenName("John");
        parsed.setFamilyName("Doe");
        ContactInfo contact = new ContactInfo();
        contact.setName(parsed);
        // processQrCode fills dataRows from the contact, and its third argument may be null.
        ScanResultBuilder.ContactResultBuilder builder = new ScanResultBuilder.ContactResultBuilder(Uri.EMPTY, 0);
        builder.processQrCode(RuntimeEnvironment.getApplication(), contact, null);

        // The first data row is the structured name row, with each part in its own column rather
        // than one joined string.
        Bundle name = builder.dataRows.get(0);
        assertEquals("Doe", name.getString(StructuredName.FAMILY_NAME));
        assertEquals("Dr", name.getString(StructuredName.PREFIX));
        assertEquals("John", name.getString(StructuredName.GIVEN_NAME));
    }
}
