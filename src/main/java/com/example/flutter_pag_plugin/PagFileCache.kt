/*
 * Downloads a URL's body into a caller-supplied stream and sets up a disk LRU cache under a "pag"
 * folder. The cache is held as process-wide state on the object, so initCache has to run before
 * anything uses it, and later calls leave it unchanged. downloadTo returns false on I/O failure
 * and rethrows any other error after releasing the connection and streams. The private md5 helper
 * turns a string into a lowercase hex key and falls back to the string's hashCode when MD5 is
 * unavailable.
 */
package com.example.flutter_pag_plugin

import android.content.Context
import android.os.Environment
import com.jakewharton.disklrucache.DiskLruCache
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PagFileCache {
    private val memoryCache by lazy { HashMap<String, Any>() }
    private var cache: DiskLruCache? = null
    private val pendingRequests: MutableList<DownloadTaskRequest> = ArrayList()

    /**
     * Once the buffered output wrapper exists, each exit path closes it, and with it the caller's
     * stream, so that stream cannot be reused afterwards.
     */
    fun downloadTo(url: String, outputStream: OutputStream): Boolean {
        var urlConnection: HttpURLConnection? = null
        var `in`: BufferedInputStream? = null
        var out: BufferedOutputStream? = null
        return try {
            urlConnection = URL(url).openConnection() as HttpURLConnection
            `in` = BufferedInputStream(
                urlConnection.inputStream,
                DEFAULT_BUFFER_SIZE
            )
            out = BufferedOutputStream(outputStream, DEFAULT_BUFFER_SIZE)
            var b: Int
            // Reads one byte per call until -1 marks the end of the stream; the buffers keep this
            // from touching the socket or the destination once per byte.
            while (`in`.read()
                    .also { b = it } != -1
            ) {
                out.write(b)
            }
            urlConnection.disconnect()
            // Closing the buffered wrapper flushes it and also closes the caller's outputStream; a
            // failure here means the data was not all written, and answers false below.
            out.close()
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            urlConnection?.disconnect()
            try {
                out?.close()
                `in`?.close()
            } catch (err: IOException) {
                err.printStackTrace()
            }
            false
        } catch (e: Throwable) {
            urlConnection?.disconnect()
            try {
                out?.close()
                `in`?.close()
            } catch (err: IOException) {
                err.printStackTrace()
            }
            throw e
        }
    }

    private fun md5(s: String): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            digest.digest()
                ?.takeIf { it.isNotEmpty() }
                ?.toHexString()
        } catch (e: NoSuchAlgorithmException) {
            // The fallback key is a decimal hashCode, for example "-123", not 32 hex digits.
            s.hashCode().toString()
        }
    }

    private fun ByteArray.toHexString(): String {
        val hexString = StringBuilder("")
        for (b in this) {
            // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes "ff"; byte 10
            // gives "a", and a 0 is prepended to keep two digits per byte ("0a").
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length < 2) hexString.append(0)
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * If opening fails, cache stays null and a later call tries again.
     */
    fun initCache(context: Context) {
        if (cache != null) {
            return
        }
        // externalCacheDir can still be null here, which the next line handles by using the
        // internal cache dir.
        var cacheDir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) context.externalCacheDir else context.cacheDir
        if (cacheDir == null) cacheDir = context.cacheDir
        cacheDir = File(cacheDir.path + File.separator + "pag")
        if (!cacheDir.exists()) cacheDir.mkdirs()
        try {
            // Keyed to the app's versionCode, with one value per entry and a cap of 30 × 1024 ×
            // 1024 = 31,457,280 bytes.
            cache = DiskLruCache.open(
                cacheDir,
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode,
                1, 30L * 1024 * 1024
            )
        } catch (e: IOException) {
        }
    }

}
