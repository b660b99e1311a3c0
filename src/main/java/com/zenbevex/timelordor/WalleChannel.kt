package com.zenbevex.timelordor

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The install channel, as Walle writes it: a JSON value `{"channel": …}` under id 0x71777777 in the
 * APK Signing Block of the installed package. [DEFAULT_CHANNEL] when the package carries none.
 */
object WalleChannel {

    private const val DEFAULT_CHANNEL = "official"
    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val SIGNING_BLOCK_MAGIC = "APK Sig Block 42"

    fun getChannel(context: Context): String =
        runCatching { readChannel(File(context.applicationInfo.sourceDir)) }.getOrNull() ?: DEFAULT_CHANNEL

    private fun readChannel(apk: File): String? = RandomAccessFile(apk, "r").use { file ->
        // End of central directory without a comment: its last 22 bytes, offset of the directory at 16.
        val eocd = read(file, file.length() - 22, 22)
        if (eocd.getInt(0) != 0x06054b50) return null
        val centralDirectory = eocd.getInt(16).toLong() and 0xffffffffL
        // The signing block ends right before the central directory: size (8 bytes) and magic (16).
        val footer = read(file, centralDirectory - 24, 24)
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != SIGNING_BLOCK_MAGIC) return null
        val blockSize = footer.getLong(0)
        val pairs = read(file, centralDirectory - blockSize, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val length = pairs.long.toInt()
            val id = pairs.int
            val value = ByteArray(length - 4).also { pairs.get(it) }
            if (id == CHANNEL_BLOCK_ID) {
                return JSONObject(String(value, Charsets.UTF_8)).optString("channel").ifEmpty { null }
            }
        }
        null
    }

    private fun read(file: RandomAccessFile, position: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        file.seek(position)
        file.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
