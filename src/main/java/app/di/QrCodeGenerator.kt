package app.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat

/** Draws codes (the loyalty card's barcode, partner offers' QR codes and barcodes) as black-on-white bitmaps. */
object QrCodeGenerator {
    private const val QR_CODE_SIZE = 3000
    private const val BARCODE_HEIGHT = 1000

    /** The loyalty card number as a barcode. */
    @JvmStatic
    fun generate(context: Context, loyaltyCardNumber: String): Bitmap = generateBarcode(context, loyaltyCardNumber)

    @JvmStatic
    fun generateBarcode(context: Context, content: String): Bitmap =
        BarcodeEncoder.encode(content, BarcodeFormat.CODE_128, BARCODE_HEIGHT, Color.BLACK, Color.WHITE)

    @JvmStatic
    fun generateQrCode(context: Context, content: String): Bitmap =
        BarcodeEncoder.encode(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, Color.BLACK, Color.WHITE)

    @JvmStatic
    fun generateBitmap(context: Context, content: String): Bitmap = generateQrCode(context, content)
}
