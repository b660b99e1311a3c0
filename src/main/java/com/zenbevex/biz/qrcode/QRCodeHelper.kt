/*
 * Turns a text string into a square black-and-white QR code bitmap with the ZXing encoder, copying
 * each matrix cell to one pixel.
 */
package com.zenbevex.biz.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeHelper {

    fun createQRCode(text: String, size: Int): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        val hints = mutableMapOf<EncodeHintType, Any>()
        // A margin of 0 drops the blank quiet-zone border that ZXing would otherwise add around
        // the code.
        hints[EncodeHintType.MARGIN] = 0
        val bitMatrix =
            qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)

        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }

}
