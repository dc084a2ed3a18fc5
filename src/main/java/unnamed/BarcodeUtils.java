/*
 * Decodes a QR code from a bitmap and hands formatting and parsing of a detected barcode to
 * BarcodeTextFormatter and BarcodeParser. decodeFirstBarcode builds a new detector on every call
 * and releases it before returning, so no detector outlives a call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.mitavik.mobile.bcr.lite.R;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public class BarcodeUtils {

    public static Barcode decodeFirstBarcode(Context context, Bitmap bitmap) {
        // Only QR_CODE is enabled, so other barcode formats in the bitmap are not reported.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.QR_CODE).build();
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Barcode> barcodes = barcodeDetector.detect(frame);
        // The detector is released right after detect; the returned array is read afterwards.
        barcodeDetector.release();
        // Returns null when nothing is found; with several codes, the entry at index 0 of the
        // array is returned.
        return barcodes != null && barcodes.size() != 0 ? barcodes.valueAt(0) : null;
    }

    public static String formatBarcodeText(Context context, Barcode barcode) {
        return BarcodeTextFormatter.formatBarcodeOrNull(context, barcode);
    }

    public static ContactInfo parseBarcode(Context context, Barcode barcode) {
        return BarcodeParser.parse(context, barcode);
    }

    public static String wrapWithSeparators(Context context, String barcodeText) {
        // Places the begin and end separator strings on their own lines around the text.
        return context.getString(R.string.qr_code_begin_separator) + '\n' +
                barcodeText + '\n' + context.getString(R.string.qr_code_end_separator);
    }

}
