package app.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Range
import android.util.Rational
import android.util.Size
import android.util.TypedValue

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk

import io.sentry.android.core.c0_2
import io.sentry.android.core.y_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

import callback.EncoderInfo
import app.callback.QuirkResultMapper
import capture.CaptureSession
import codec.Base64Decoder
import config.ConfigReader
import app.detector.CaptureEventHandler
import app.detector.MediaContentObserver
import app.detector.ScreenCaptureWatcher
import encoder.ImmutableProfiles
import encoder.ProfileProvider
import encoder.Profiles
import encoder.Quirks
import encoder.VideoProfile
import errors.LinkException
import executor.CameraExecutor
import executor.TaskRunnable
import extras.Extras
import extras.MutableExtras
import filter.FileNameFilter
import androidx.core.content.ContextCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.arch.core.util.Function
import app.imagetask.CipherHelper
import keys.ModelKey
import logging.Logger
import share.helper.ShareDataHelper
import pool.PoolItem
import unnamed.ReplyHandler
import result.Results
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import support.CompatUtils
import kotlinx.coroutines.Job
import typeface.TypefaceLoader
import util.Disposable
import videoconfig.EncoderConfigs
import viewmodel.Model
import viewmodel.ModelFactory
import viewmodel.ModelStore
import viewmodel.RequeryFactory
import viewmodel.SavedStateSupport

/**
 * start and stop serve only the image-watching role (type 2), and getProfiles and hasProfiles
 * serve only the profile roles (types 7 and 9); other instances don't satisfy the casts those
 * methods make.
 */
class PlatformHelper : ScreenCaptureWatcher, ProfileProvider, Disposable {

    // Selects the role this instance plays; the meaning of the other fields depends on it.
    @JvmField
    var type: Int
    /**
     * First role slot, for example the context (types 0 and 12), the loaded-library set (types 3
     * and 4), the model store (5), the wrapped provider (7 and 9), the string builder (8) or the
     * observer (2, once started).
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second role slot, for example the observed URI, the TypedArray, the quirks, the mapping
     * function, the key/value separator or the config name read by decrypt.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third role slot, often a lazily filled cache: the per-quality profile map, the cipher
     * helper, the reused TypedValue, the config map or the entry separator.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Used by obtainStyled with type 12 and a TypedArray; decrypt instead reads primary as a
     * Context and secondary as a config name String.
     */
    constructor(context: Context?, type: Int, value: Any?) {
        this.type = type
        this.primary = context
        this.secondary = value
    }

    /**
     * The caller chooses type. replyResult expects owner to be a Job, state a Ref.BooleanRef and
     * handler a ReplyHandler.
     */
    constructor(owner: Any?, state: Serializable?, handler: Any?, type: Int) {
        this.type = type
        this.primary = owner
        this.secondary = state
        this.tertiary = handler
    }

    /**
     * Type 5: the slots getOrCreateViewModel reads, namely the store whose map holds the models,
     * the factory and the base extras.
     */
    constructor(store: ModelStore, factory: ModelFactory?, extras: Extras) {
        this.type = 5
        this.primary = store
        this.secondary = factory
        this.tertiary = extras
    }

    /**
     * Type 9: getSizedProfiles wraps provider, consults quirks and caches per quality in the new
     * map, null results included.
     */
    constructor(provider: ProfileProvider?, quirks: Quirks?) {
        this.type = 9
        this.tertiary = HashMap<Int, Profiles?>()
        this.primary = provider
        this.secondary = quirks
    }

    /**
     * Type 6: returnToPool uses primary as the pool and releaseFrom reads tertiary as its list.
     */
    constructor(hint: io.sentry.hints.i_2?) {
        this.type = 6
        this.primary = com.xiaomi.push.service.D_2(30, 5)
        this.secondary = ArrayList<Any>()
        this.tertiary = ArrayList<Any>()
        com.xiaomi.push.service.r0(18, this)
    }

    /**
     * Type 7: getHdrProfile calls source.getSizedProfiles and source.hasProfiles, and applies the
     * finder in secondary as a Function from encoder config to EncoderInfo.
     */
    constructor(source: PlatformHelper?) {
        this.type = 7
        val finder = QuirkResultMapper.FINDER
        this.tertiary = HashMap<Int, Profiles?>()
        this.primary = source
        this.secondary = finder
    }

    /**
     * Only types 2, 3, 4 and 8 fill slots here; any other value, such as 0 from getInstance,
     * leaves all three null for the caller to set.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> {
                // start registers the observer on this collection URI.
                val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                this.secondary = uri
                this.tertiary = LinkedHashSet<Any?>()
            }

            3 -> {
                val loader = com.xiaomi.push.service.r0(10)
                val support = LibraryLoaderSupport(10)
                // Names already loaded; loadNativeLibrary checks and adds to this set.
                this.primary = HashSet<Any?>()
                this.secondary = loader
                this.tertiary = support
            }

            4 -> {
                val support = LibraryLoaderSupport(11)
                val hint = io.sentry.hints.i_2(10)
                this.primary = HashSet<Any?>()
                this.secondary = support
                this.tertiary = hint
            }

            8 -> {
                // Same as the separator constructor with ","
                this.primary = StringBuilder()
                this.secondary = ":"
                this.tertiary = ","
            }
        }
    }

    /**
     * Type 8 with a caller-chosen entry separator. For example, PlatformHelper(";") followed by
     * appendEntry(1, "a") and appendEntry(2, "b") gives "a:1;b:2" from toString.
     */
    constructor(separator: String?) {
        this.type = 8
        this.primary = StringBuilder()
        this.secondary = ":"
        this.tertiary = separator
    }

    constructor(options: y_2?) {
        this.type = 11
        this.primary = options
        this.secondary = null
        this.tertiary = null
    }

    /**
     * Same role as the one-argument form, with data kept in secondary.
     */
    constructor(options: y_2?, data: ByteArray?) {
        this.type = 11
        this.primary = options
        this.secondary = data
        this.tertiary = null
    }

    /**
     * Type 14: schedules TaskRunnable(this, 1) to run after 2000 ms on the owner's scheduler and
     * keeps the returned future in primary, with a flag starting false in secondary. The owner
     * must be a CameraExecutor or the cast throws.
     */
    constructor(session: CaptureSession) {
        this.type = 14
        this.tertiary = session
        this.secondary = AtomicBoolean(false)
        this.primary = (session.owner as CameraExecutor).scheduler.schedule(TaskRunnable(this, 1), 2000L, TimeUnit.MILLISECONDS)
    }


    companion object {
        @JvmField
        @Volatile
        var INSTANCE: PlatformHelper? = null

        /**
         * Double-checked locking: the volatile field lets other threads see the fully filled
         * helper, and the lock makes sure only one is built. Only the first call's context is
         * stored; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context?): PlatformHelper {
            if (INSTANCE == null) {
                synchronized(PlatformHelper::class.java) {
                    if (INSTANCE == null) {
                        // Type 0 with a main-looper handler and the config map that getTdKey and
                        // setTdKey use.
                        val helper = PlatformHelper(0)
                        helper.primary = context
                        helper.secondary = Handler(Looper.getMainLooper())
                        helper.tertiary = HashMap<String?, Any?>()
                        INSTANCE = helper
                    }
                }
            }
            return INSTANCE!!
        }

        @JvmStatic
        fun logFormat(format: String, vararg args: Any?) {
            String.format(Locale.US, format, *args)
        }

        @JvmStatic
        fun logFormatAlt(format: String, vararg args: Any?) {
            String.format(Locale.US, format, *args)
        }

        /**
         * Type 12 wrapping the TypedArray, with defStyleRes 0. The caller must call
         * recycleTypedArray once finished reading.
         */
        @JvmStatic
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): PlatformHelper {
            return PlatformHelper(context, 12, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

    }

    /**
     * notifyForDescendants is true, so changes to any item URI under the collection in secondary
     * reach the observer, which posts to the main thread. This requires a type 2 instance.
     */
    override fun start(activity: Activity, eventHandler: CaptureEventHandler) {
        primary = MediaContentObserver(this, activity, eventHandler, Handler(Looper.getMainLooper()))
        activity.contentResolver.registerContentObserver(secondary as Uri, true, this.primary as MediaContentObserver)
    }

    /**
     * Unregisters the observer, then drops the reference. A repeated stop does
     * nothing because of the safe call.
     */
    override fun stop() {
        (primary as MediaContentObserver?)?.let { it.activity.contentResolver.unregisterContentObserver(it) }
        this.primary = null
    }

    /**
     * On the first call, builds a CipherHelper from the JSON descriptor stored under
     * crypto_component and caches it in tertiary, so later calls only decrypt. The value read
     * under key with the agc_plugin_ prefix is then decrypted.
     */
    override fun decrypt(key: String): String {
        var cipher = tertiary as CipherHelper?
        val name = secondary as String?
        val context = primary as Context?
        val model: CipherHelper? = if (null == cipher) {
            // A null result means no descriptor, so the fixed fallback key parts below are used
            // instead.
            val encoded: String? = ConfigReader.read(context, name, "agc_plugin_", "crypto_component")
            if (encoded != null) {
                try {
                    // Base64 text is decoded to UTF-8 JSON with six required fields. A missing
                    // field or bad input throws one of the caught exceptions and leaves the model
                    // null.
                    val json = Base64Decoder.decode(encoded).toString(charset("utf-8"))
                    val descriptor = JSONObject(json)
                    val rx = descriptor.getString("rx")
                    val ry = descriptor.getString("ry")
                    val rz = descriptor.getString("rz")
                    val salt = descriptor.getString("salt")
                    val iterationCount = descriptor.getInt("iterationCount")
                    val algorithm = descriptor.getString("algorithm")
                    val keyParts = com.tekartik.sqflite.i_2(iterationCount, rx, ry, rz, salt, algorithm)
                    CipherHelper(keyParts)
                } catch (e: UnsupportedEncodingException) {
                    null
                } catch (e: JSONException) {
                    null
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
        } else {
            cipher
        }
        // Holds either the earlier cached helper, the new one, or null when the descriptor was
        // absent or invalid.
        tertiary = model

        // Fallback: four config entries supply the key parts, and the result is also cached, so
        // the descriptor is not tried again.
        if (null == tertiary) {
            val first = ConfigReader.read(context, name, "agc_", "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
            val second = ConfigReader.read(context, name, "agc_", "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
            val third = ConfigReader.read(context, name, "agc_", "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
            val salt = ConfigReader.read(context, name, "agc_", "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
            // Fixed settings for the fallback: 5000 iterations with PBKDF2WithHmacSHA1.
            val keyParts = com.tekartik.sqflite.i_2(5000, first, second, third, salt, "PBKDF2WithHmacSHA1")
            tertiary = CipherHelper(keyParts)
        }
        cipher = tertiary as CipherHelper
        return cipher.decryptValue(ConfigReader.read(context, name, "agc_plugin_", key))
    }

    /**
     * A null or empty key adds nothing. The separator in tertiary goes in only when the builder
     * already has text, so the first entry has no leading separator. A null value is appended as
     * the text "null".
     */
    fun appendEntry(value: Any?, key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val builder = primary as java.lang.StringBuilder
        if (builder.isNotEmpty()) {
            builder.append(tertiary as String?)
        }
        builder.append(key)
            .append(secondary as String?)
            .append(value)
    }

    /**
     * Synchronized with setTdKey on the same instance. Returns "" when the config or its mipush
     * section is missing, and null when the section exists without td_key.
     */
    @Synchronized
    fun getTdKey(): String? {
        val config = tertiary as HashMap<*, *>?
        if (null != config &&
            !TextUtils.isEmpty("mipush") &&
            !TextUtils.isEmpty("td_key")) {
            // A value of the wrong type makes the cast throw, which is caught and turned into "".
            return try {
                val map = config["mipush"] as Map<*, *>?
                if (map != null) map["td_key"] as String? else ""
            } catch (t: Throwable) {
                ""
            }
        }
        return ""
    }

    /**
     * Type 7 adds the derived 10-bit profile; every other type returns the resolution-adjusted
     * set.
     */
    override fun getProfiles(quality: Int): Profiles? {
        return if (7 == type) getHdrProfile(quality) else getSizedProfiles(quality)
    }

    /**
     * The job in primary is cancelled on every call, but the BooleanRef makes sure only the first
     * call sends a reply.
     */
    fun replyResult(result: Any?) {
        val success = result as Boolean?

        (primary as Job).cancel()

        val completed = secondary as Ref.BooleanRef
        if (!completed.element) {
            completed.element = true
            val handler = tertiary as ReplyHandler
            // A non-null exception from the result is sent as a wrapped error; otherwise the
            // Boolean result itself is wrapped and sent.
            val error = Results.exceptionOf(success)
            val reply = handler.reply
            if (error != null) {
                reply.reply(CompatUtils.wrapError(error))
            } else {
                reply.reply(ShareDataHelper.wrapResult(success))
            }
        }
    }

    /**
     * Both the wrapped provider and this level must yield profiles. The check builds and caches
     * the set for quality as a side effect.
     */
    override fun hasProfiles(quality: Int): Boolean {
        return if (7 == type) (primary as PlatformHelper).hasProfiles(quality) && getHdrProfile(quality) != null else
            (primary as ProfileProvider).hasProfiles(quality) && getSizedProfiles(quality) != null
    }

    /**
     * getDir returns the app-private "lib" directory, creating it if needed; loadNativeLibrary
     * extracts to and loads from this path.
     */
    fun getLibraryFile(context: Context, name: String): File {
        val fileName = com.xiaomi.push.service.r0.m(name)
        return File(context.getDir("lib", Context.MODE_PRIVATE), fileName)
    }

    /**
     * Creates the config map and the mipush section on demand. Other entries of that section are
     * kept; only td_key is overwritten.
     */
    @Synchronized
    fun setTdKey(tdKey: String?) {
        if (null == tertiary as HashMap<*, *>?) {
            tertiary = HashMap<String, Any?>()
        }
        @Suppress("UNCHECKED_CAST")
        val config = tertiary as HashMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        var map = config["mipush"] as MutableMap<String, Any?>?
        if (null == map) {
            map = HashMap()
        }
        map["td_key"] = tdKey
        config["mipush"] = map
    }

    // Loads the library normally; on failure extracts it from the APK and loads it by path.
    fun loadNativeLibrary(context: Context, name: String) {
        @Suppress("UNCHECKED_CAST")
        val loadedLibraries: HashSet<String> = this.primary as HashSet<String>
        // Each name is loaded at most once per instance, because it is added to the set only after
        // a successful load.
        if (loadedLibraries.contains(name)) {
            logFormat("%s already loaded previously!", name)
            return
        }
        try {
            // Searches the app's installed native library directories; failure throws
            // UnsatisfiedLinkError, which is logged and leads to the extraction path.
            System.loadLibrary(name)
            loadedLibraries.add(name)
            logFormat("%s (%s) was loaded normally!", name, null)
            return
        } catch (ule: UnsatisfiedLinkError) {
            logFormat("Loading the library normally failed: %s", Log.getStackTraceString(ule))
        }
        logFormat("%s (%s) was not loaded normally, re-linking...", name, null)
        val file = getLibraryFile(context, name)
        // An existing file is loaded as is; extraction happens only when it is missing.
        if (!file.exists()) {
            val dir = context.getDir("lib", Context.MODE_PRIVATE)
            val target = getLibraryFile(context, name)

            // Remove any previous versions of the library
            val fileName = com.xiaomi.push.service.r0.m(name)
            // Every file in the directory accepted by FileNameFilter is deleted, except the target
            // path itself.
            val files = dir.listFiles(FileNameFilter(fileName, 0))
            if (files != null)
                for (oldFile in files) {
                    if (oldFile.absolutePath != target.absolutePath) {
                        try {
                            oldFile.delete()
                        } catch (se: SecurityException) {
                            se.printStackTrace()
                        }
                    }
                }
            // ABIs in order of preference. When the list is empty, CPU_ABI is used, followed by
            // CPU_ABI2 if that is set.
            var supportedAbis = Build.SUPPORTED_ABIS
            if (supportedAbis.isEmpty()) {
                val cpuAbi2 = Build.CPU_ABI2
                supportedAbis = if (!cpuAbi2.isNullOrEmpty()) {
                    arrayOf(Build.CPU_ABI, cpuAbi2)
                } else {
                    arrayOf(Build.CPU_ABI)
                }
            }
            val libraryName = com.xiaomi.push.service.r0.m(name)
            var entry: ApkLibraryEntry? = null
            try {
                // A missing entry throws LinkException, and the finally block below then closes
                // nothing because entry is still null.
                entry = LibraryLoaderSupport.findLibrary(context, supportedAbis, libraryName, this)
                if (null == entry) throw LinkException(libraryName, 3)
                // Try extracting the library up to five times.
                for (attempt in 0 until 5) {
                    // Each failed attempt (file not created, IOException, or size mismatch) moves
                    // on to the next one. After five failures the loop ends and System.load below
                    // still runs on the target path.
                    val zipFile = entry.zipFile as ZipFile
                    logFormat("Found %s! Extracting...", libraryName)
                    try {
                        if (!file.exists() && !file.createNewFile()) continue
                    } catch (e: IOException) {
                        continue
                    }
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    val writeLen: Long
                    var readLen = 0L
                    try {
                        // Copies in 4096-byte chunks while counting the bytes read, so the count
                        // can be compared with the final file length.
                        input = zipFile.getInputStream(entry.zipEntry as ZipEntry)
                        output = FileOutputStream(file)
                        val buffer = ByteArray(4096)
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break
                            output.write(buffer, 0, bytesRead)
                            readLen += bytesRead.toLong()
                        }
                        output.flush()
                        // Forces the data to storage before file.length() is read, so the
                        // comparison sees the written size.
                        output.fd.sync()
                        writeLen = file.length()
                    } catch (e: IOException) {
                        continue
                    } finally {
                        LibraryLoaderSupport.closeQuietly(input)
                        LibraryLoaderSupport.closeQuietly(output)
                    }

                    // A size mismatch means the extraction was incomplete; try again.
                    if (readLen != writeLen) continue

                    // Readable and executable by everyone (ownerOnly false), but writable only by
                    // the owner, since setWritable(true) is owner-only.
                    file.setReadable(true, false)
                    file.setExecutable(true, false)
                    file.setWritable(true)
                    break
                }
            } finally {
                // The APK zip is closed whether extraction succeeded, failed or threw.
                if (entry != null) {
                    try {
                        (entry.zipFile as ZipFile).close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        // Throws UnsatisfiedLinkError if the file can't be linked, and in that case the name is
        // not recorded.
        System.load(file.absolutePath)
        loadedLibraries.add(name)
        logFormat("%s (%s) was re-linked!", name, null)
    }

    /**
     * Returns result unchanged; each item from start on must be a PoolItem or the cast throws.
     */
    fun releaseFrom(result: Int, start: Int): Int {
        val items = tertiary as ArrayList<*>
        for (index in start until items.size) {
            items[index] as PoolItem
        }
        return result
    }

    /**
     * A non-zero resource id is resolved through ContextCompat first. The TypedArray's own value is
     * used only when there is no id or that lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list: ColorStateList? = ContextCompat.getColorStateList(primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Unlike getColorStateList, a null from ContextCompat is returned as is; the TypedArray value is
     * used only when there is no resource id.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return ContextCompat.getDrawable(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Loads the [Typeface] referenced by the font attribute at [index].
     *
     * @param index the index of the font attribute.
     * @param style the style passed on to the loader.
     * @param callback notified when the font is ready or failed.
     */
    fun loadFont(index: Int, style: Int, callback: FontCallback): Typeface? {
        // A missing font attribute returns null without calling the callback.
        val resId = (secondary as TypedArray).getResourceId(index, 0)
        if (resId == 0) return null;

        // A single TypedValue is created lazily and reused across calls on this instance.
        val cachedValue = tertiary as TypedValue?
        val value: TypedValue =
            if (null != cachedValue) cachedValue else TypedValue().also { tertiary = it }

        val context = primary as android.content.Context
        // A restricted context returns null without calling the callback.
        if (context.isRestricted) return null;

        val resources = context.resources
        // With resolveRefs true, the value ends up holding the final file path and asset cookie of
        // the resource.
        resources.getValue(resId, value, true)
        return loadTypeface(style, resources, resId, value, callback)
    }

    /**
     * Creates the [Typeface] for the resolved font resource, either from the cache, from a
     * font family XML or from a font file.
     *
     * @return null when no font could be created.
     */
    private fun loadTypeface(style: Int, resources: Resources, id: Int, value: TypedValue, callback: FontCallback): Typeface? {
        // A resource without a string value is not a font file, so NotFoundException is thrown
        // instead of reporting through the callback.
        val file = value.string ?: throw Resources.NotFoundException(
            "Resource \"" + resources.getResourceName(id) + "\" (" + Integer.toHexString(id)
                    + ") is not a Font: " + "" + value)
        val path = file.toString()
        // Only paths under res/ are handled; any other value counts as a failed load.
        if (!(path.startsWith("res/"))) {
            callback.notifyFailed()
            return null
        }

        // The cache key combines resources, id, path, asset cookie and style, so one font file in
        // two styles gets two entries.
        val cache = TypefaceLoader.CACHE
        var typeface: Typeface? = cache.get(
            TypefaceLoader.cacheKey(
                resources,
                id,
                path,
                value.assetCookie,
                style
            )
        ) as Typeface?

        if (typeface != null) {
            // A cache hit returns at once and also posts a runnable built from the callback and
            // the typeface to the main looper.
            val handler = Handler(Looper.getMainLooper())
            handler.post(c0_2(12, callback, typeface))
            return typeface
        }
        try {
            // Font-family XML goes to createFromFamily together with the callback; this branch
            // neither caches nor posts here.
            if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                val family = FontResourcesParserCompat.parse(resources.getXml(id), resources)
                if (family == null) {
                    callback.notifyFailed()
                } else {
                    typeface = TypefaceLoader.createFromFamily(
                        this.primary as Context,
                        family, resources, id, path, value.assetCookie, style, callback
                    )
                }
            } else {
                // Single font file: a created typeface is cached and then posted to the main
                // looper; null reports failure.
                val cookie: Int = value.assetCookie
                typeface = TypefaceLoader.IMPL.createFromFile(
                    this.primary as Context, resources, id, path, style
                )
                // Save the result to the cache
                if (typeface != null) {
                    cache.put(
                        TypefaceLoader.cacheKey(
                            resources, id, path, cookie, style
                        ), typeface
                    )
                }
                if (null != typeface) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(c0_2(12, callback, typeface))
                } else {
                    callback.notifyFailed()
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse or read errors report failure; the return value is then whatever typeface was
            // set before the throw, usually null.
            callback.notifyFailed()
        } catch (e: IOException) {
            callback.notifyFailed()
        }
        return typeface
    }

    /**
     * Returns the profiles for [quality] extended by a 10-bit HEVC profile derived from the
     * first SDR video profile, or null if none can be built.
     */
    @Suppress("UNCHECKED_CAST")
    fun getHdrProfile(quality: Int): Profiles? {
        // Results per quality are cached, null included, so a failed build is not retried.
        val cache = tertiary as HashMap<Int, Profiles?>
        if (cache.containsKey(quality)) {
            return cache[quality]
        }
        // Nothing is cached when the source lacks the quality, so a later call checks again.
        val source = primary as PlatformHelper
        if (source.hasProfiles(quality)) {
            val builtProfiles: Profiles?
            val profiles = source.getSizedProfiles(quality)
            if (null != profiles) {
                // Copy of the source list, so adding the derived profile leaves the source set
                // unchanged.
                val videoProfiles = ArrayList<VideoProfile>(profiles.getVideoProfiles() as List<VideoProfile>)

                var sdrProfile: VideoProfile? = null
                for (item in profiles.getVideoProfiles() as List<VideoProfile>) {
                    // The first profile with hdrFormat 0 is the base; without one, no profile is
                    // derived.
                    if (item.hdrFormat == 0) {
                        sdrProfile = item
                        break
                    }
                }

                var hdrProfile: VideoProfile? = null
                if (sdrProfile != null) {
                    val codec: Int
                    val mimeType: String?
                    val profile: Int
                    // The base has hdrFormat 0, so this branch takes codec 5, "video/hevc" and
                    // profile 2.
                    if (1 != sdrProfile.hdrFormat) {
                        codec = 5
                        mimeType = "video/hevc"
                        profile = 2
                    } else {
                        codec = sdrProfile.codec
                        mimeType = sdrProfile.mimeType
                        profile = sdrProfile.profile
                    }
                    var bitrate = sdrProfile.bitrate
                    val bitDepth = sdrProfile.bitDepth
                    // Bitrate is scaled by 10 / bitDepth. For example, an 8-bit 10,000,000 bps
                    // base gives 1.25 × 10,000,000 = 12,500,000 bps.
                    if (10 != bitDepth) {
                        val scaledBitrate = (Rational(10, bitDepth).toDouble() * bitrate).toInt()
                        if (Logger.isLoggable(Log.DEBUG, "BackupHdrProfileEncoderProfilesProvider")) {
                            String.format(
                                "Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d", bitrate,
                                10, bitDepth, scaledBitrate
                            )
                            Logger.isLoggable(Log.DEBUG, "BackupHdrProfileEncoderProfilesProvider")
                        }
                        bitrate = scaledBitrate
                    }
                    // Same frame rate, size and chroma subsampling as the base, with bit depth 10
                    // and hdrFormat 1.
                    hdrProfile = VideoProfile(
                        codec, mimeType, bitrate, sdrProfile.frameRate, sdrProfile.width,
                        sdrProfile.height, profile, 10, sdrProfile.chromaSubsampling, 1
                    )
                }

                if (hdrProfile != null) {
                    // The finder maps the profile's encoder config to encoder info. With no info,
                    // or an unsupported width and height, the derived profile is dropped.
                    val config = EncoderConfigs.fromProfile(hdrProfile)
                    val info = (secondary as Function<Any?, Any?>).apply(config) as EncoderInfo?
                    if (info != null && info.isSizeSupported(hdrProfile.width, hdrProfile.height)) {
                        val range = info.getBitrateRange() as Range<Int>
                        val requestedBitrate = config.bitrate
                        // Keeps the bitrate inside the encoder range. For example, a range of
                        // 1,000,000 to 10,000,000 turns a requested 12,500,000 into 10,000,000,
                        // and the profile is rebuilt with it.
                        val clampedBitrate: Int = range.clamp(requestedBitrate)
                        if (clampedBitrate != requestedBitrate) {
                            hdrProfile = VideoProfile(
                                hdrProfile.codec, hdrProfile.mimeType, clampedBitrate,
                                hdrProfile.frameRate, hdrProfile.width, hdrProfile.height,
                                hdrProfile.profile, hdrProfile.bitDepth,
                                hdrProfile.chromaSubsampling, hdrProfile.hdrFormat
                            )
                        }
                    } else {
                        hdrProfile = null
                    }
                }

                if (null != hdrProfile) {
                    videoProfiles.add(hdrProfile)
                }
                // Duration, file format and audio profiles are taken from the source set; only the
                // video list changes.
                builtProfiles = if (videoProfiles.isEmpty()) {
                    null
                } else {
                    ImmutableProfiles.create(
                        profiles.getDuration(),
                        profiles.getFileFormat(), profiles.getAudioProfiles(), videoProfiles
                    )
                }
            } else {
                builtProfiles = null
            }
            cache[quality] = builtProfiles
            return builtProfiles
        }
        return null
    }

    // Replaces the video size of every profile when a stretched-resolution quirk is present.
    @Suppress("UNCHECKED_CAST")
    fun getSizedProfiles(quality: Int): Profiles? {
        val cache = tertiary as HashMap<Int, Profiles?>
        // Results per quality are cached, null included, so the provider and quirks are asked at
        // most once per quality.
        if (cache.containsKey(quality)) {
            return cache[quality]
        }
        val provider = primary as ProfileProvider
        if (provider.hasProfiles(quality)) {
            // A provider that reports the quality but returns null makes requireNonNull throw.
            var profiles: Profiles = Objects.requireNonNull(provider.getProfiles(quality))

            var dim: Size? = null
            // Only the first non-null stretched-resolution quirk matters; the loop breaks after
            // it.
            for (quirk in (secondary as Quirks).getAll(StretchedVideoResolutionQuirk::class.java)) {
                if (quirk == null) {
                    continue
                }
                // For example, quality 5 gives 960x720. Any quality other than 4, 5 or 6 yields no
                // size, and the profiles stay unchanged.
                dim = when (quality) {
                    4 -> Size(640, 480)
                    5 -> Size(960, 720)
                    6 -> Size(1440, 1080)
                    else -> null
                }
                break
            }

            // With no quirk or no override size, the provider's set is cached and returned as is.
            if (null == dim) {
                cache[quality] = profiles
                return profiles
            }
            val builtItems = ArrayList<VideoProfile>()

            // Every video profile keeps its codec, bitrate and other fields; only width and height
            // are replaced.
            for (item in profiles.getVideoProfiles() as List<VideoProfile>) {
                builtItems.add(
                    VideoProfile(
                        item.codec,
                        item.mimeType,
                        item.bitrate,
                        item.frameRate,
                        dim.width,
                        dim.height,
                        item.profile,
                        item.bitDepth,
                        item.chromaSubsampling,
                        item.hdrFormat
                    )
                )
            }

            // An empty video list falls through, and null is cached for this quality.
            if (!builtItems.isEmpty()) {
                profiles = ImmutableProfiles.create(
                    profiles.getDuration(),
                    profiles.getFileFormat(), profiles.getAudioProfiles(), builtItems
                )
                cache[quality] = profiles
                return profiles
            }
        }
        // Reached both when the provider lacks the quality and when it has no video profiles to
        // resize.
        cache[quality] = null
        return null
    }

    fun getOrCreateViewModel(modelClass: KClass<*>, key: String): Model {
        val store = primary as ModelStore
        @Suppress("UNCHECKED_CAST")
        val models = store.models as LinkedHashMap<String, Model?>

        // isInstance is false for a missing key (null), so a new model is created.
        val viewModel = models[key]
        val isInstance = modelClass.isInstance(viewModel)
        val factory = secondary as ModelFactory
        if (isInstance) {
            // A reused model is attached to saved state only when the factory is a RequeryFactory
            // that has a lifecycle; the registry must then be non-null.
            if (factory is RequeryFactory) {
                val existing = viewModel!!
                val lifecycle = factory.lifecycle
                if (lifecycle != null) {
                    val registry = factory.registry!!
                    SavedStateSupport.attach(existing, registry, lifecycle)
                }
            }
            return viewModel as Model
        }

        // The key is added under ModelKey.INSTANCE so the factory can see which key the model is
        // for.
        val extras = MutableExtras(tertiary as Extras)
        extras.map[ModelKey.INSTANCE] = key
        // AbstractMethodError is thrown when the factory's class doesn't implement a method. Each
        // overload is tried in turn, ending with createDefault, which gets no extras.
        val created: Model = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.createForClass(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.createDefault(modelClass.java)
            }
        }

        // Replaces any model stored under the key, for example one of another class, and clears
        // the replaced model.
        val oldViewModel = models.put(key, created)
        oldViewModel?.clear()
        return created
    }

    /**
     * mapLibraryName yields the platform file name, "libflutter.so" on Android, inside the
     * app-private lib directory.
     */
    fun getFlutterLibraryFile(context: Context): File {
        val fileName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), fileName)
    }

    /**
     * For type 8 this returns the text built by appendEntry, or "" if nothing was added.
     */
    override fun toString(): String {
        return when(type) {
            8 -> (primary as StringBuilder).toString()
            else -> super.toString()
        }
    }

    /**
     * After recycling, the TypedArray must not be read again, so getColorStateList, getDrawable
     * and loadFont stop working on this instance.
     */
    fun recycleTypedArray() {
        (secondary as TypedArray).recycle()
    }

    // Puts each instance back into the pool, refusing duplicates and dropping it when the pool is full.
    fun returnToPool(list: ArrayList<*>) {
        // If any item throws because it is already pooled, the method stops and the list is not
        // cleared; items added before that point stay in the pool.
        val size = list.size
        for (index in 0 until size) {
            val instance = list[index] as PoolItem
            val pool = primary as com.xiaomi.push.service.D_2
            val count = pool.a
            var position = 0
            var slots: Array<Any?>
            // Compares references with === against the filled part of the slot array, that is the
            // first pool.a entries.
            while (true) {
                @Suppress("UNCHECKED_CAST")
                slots = pool.b as Array<Any?>
                if (position >= count) {
                    break
                }
                if (slots[position] === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
                position++
            }
            // The item goes in at index pool.a and the count grows by one. When every slot is
            // filled, the item is dropped without an error.
            var used = pool.a
            if (used < slots.size) {
                slots[used] = instance
                used++
                pool.a = used
            }
        }
        // The list is emptied even when some items were dropped because the pool was full.
        list.clear()
    }

}
