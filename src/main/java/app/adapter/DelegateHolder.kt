/*
 * DelegateHolder wraps one payload in value, and the integer kind picked by the constructor
 * decides what that payload is and which of its many roles apply. The roles include a nullable
 * Float property delegate, a flow whose body is a stored suspend lambda, a lock-free
 * progress-state holder, a value-compared resolution spec, a protobuf map-entry parser, a
 * cascading-menu hover timer, a capture-session cleaner and a JPEG length trimmer. Each method
 * casts value to the type it needs, so callers must only call the methods that match the
 * constructor they used, or a ClassCastException follows. The companion adds stateless helpers
 * that build a Sentry exception record and read one protobuf field.
 */
package app.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.profileinstaller.ProfileInstallReceiver
import async.PendingResult
import capture.CaptureSessionEntry
import codec.Base64Decoder
import com.example.flutter_pag_plugin.k_2
import com.xiaomi.push.service.H_2
import core.PooledResource
import core.ResolutionSpec
import counting.Counter
import delegates.ValueDelegate
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import flow.MutableStateHolder
import kotlinx.coroutines.flow.FlowCollector
import flowinternal.CheckedCollector
import flowinternal.FlowSymbols
import androidx.arch.core.util.Function
import futures.AsyncTransform
import futures.FutureFactory
import futures.ResultCallback
import imagequirks.ImageQuirks
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.CallableReference
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuGroup
import menu.MenuItemEntry
import proto.ByteBlock
import proto.CodedReader
import proto.ExtensionTable
import proto.FieldType
import proto.MapFieldStore
import proto.ProtoMessage
import proto.ProtoParseException
import quirks.CameraQuirks
import kotlin.reflect.KProperty
import runnables.HoverRunnable
import sessions.SessionRegistry
import state.FinalState
import state.IdleState
import state.ProgressState
import state.RankedState
import state.ResetState
import support.ConfigReader
import surfaces.SurfaceHandle
import tasks.TaskScheduler
import widget.HoverListener
import widget.IndexListener

open class DelegateHolder : AsyncTransform, ValueDelegate, Flow<Any?>, HoverListener, IndexListener, ResultCallback {
    /**
     * Role tag set once at construction. Only kind 3 changes equals and hashCode, and only kinds
     * 3, 10 and 24 change toString.
     */
    @JvmField
    val kind: Int
    /**
     * The single payload; its runtime type follows the constructor used, e.g. MutableStateHolder
     * for kind 4 or ResolutionSpec for kind 3.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores any payload under any kind with no check that the two match.
     */
    constructor(kind:Int,value:Any?){
        this.kind = kind
        this.value = value
    }
    /**
     * The Boolean only selects this overload and is otherwise ignored, so value starts null and
     * getValue throws until setValue stores a Float.
     */
    constructor(kind:Int,value:Boolean){
        this.kind = kind
    }

    /**
     * Builds a default payload per kind. Any kind not listed, including 0, takes the else branch;
     * the quirk lookups for kind 7 and the else branch yield null when the quirk is absent, which
     * getJpegLength treats as no trimming.
     */
    constructor(kind: Int){
        this.kind= kind
        when(kind){
            // Starting in IdleState means the first updateState call always installs its new
            // state.
            4-> value = MutableStateHolder(IdleState.INSTANCE)
            5-> value = AtomicBoolean(false)
            7-> value = ImageQuirks.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            15-> value = io.sentry.android.core.E_2(io.sentry.u0_2.a)
            16-> value = io.sentry.transport.n_2()
            20->{
                value = PooledResource(TaskScheduler.INSTANCE)
            }
            21->{
                value = LinkedHashSet<Any?>()
            }
            24->{
                value=Counter()
            }else->{
                value = CameraQuirks.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            }
        }
    }

    /**
     * Kind 3 delegates equals and hashCode to the ResolutionSpec, so two holders with the same
     * resolution, crop and rotation compare equal.
     */
    constructor(resolution: Size , cropRect: Rect, rotationDegrees: Int){
        this.kind=3
        this.value = ResolutionSpec(resolution,cropRect,rotationDegrees)
    }

    /**
     * Kind 17: collect later casts this function to a suspend lambda taking a CheckedCollector.
     */
    constructor(function: Function2<*, *, *>){
        this.kind=17
        this.value = function as Function2<*, *, *>
    }

    /**
     * Kind 12: parseMapEntry reads the key type from the b field and the value type from the c
     * field of this k_2.
     */
    constructor(key: FieldType, value: FieldType) {
        this.kind=12
        this.value =  k_2(4,key,value)
    }

    /**
     * Kind 13: reads a stored config entry and base64-decodes it as UTF-8. A missing entry,
     * invalid base64 (IllegalArgumentException) or an encoding failure each give null. The decoded
     * text is only tested for emptiness and is not passed on.
     */
    constructor(context: Context,pluginId: String){
        kind=13
        val plainText =
            ConfigReader.readConfig(context, pluginId, "agc_plugin_", "crypto")
        val config: String? = if (plainText != null) {
            try {
                String(Base64Decoder.decode(plainText), charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        // TextUtils.isEmpty treats null and "" alike, so every failure path above ends at H_2.
        this.value = if (!TextUtils.isEmpty(config)) {
            PlatformHelper(context, 10, pluginId)
        } else {
            H_2(context, pluginId)
        }
    }
    override fun onRemoved(listener: Int) {

    }

    /**
     * Clears the popup's pending callbacks, then finds the hovered menu among the shown menus. If
     * it is absent, it returns with nothing scheduled; otherwise it posts a HoverRunnable to run
     * 200 ms later.
     */
    override fun onTaskReady(menu: MenuGroup, item: MenuItemEntry) {
        val view = value as CascadingPopup
        // A null token removes every callback and message, so any earlier hover timer is dropped
        // before a new one is posted.
        view.handler.removeCallbacksAndMessages(null)

        val menus = view.shownMenus
        var index = -1
        for (i in 0 until menus.size) {
            if (menu === (menus[i] as MenuEntry).menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        // The target is the entry after the match; e.g. with 3 shown menus and a match at index 2,
        // index becomes 3 and nextEntry is null.
        index++
        val nextEntry: MenuEntry? = if (index < menus.size) {
            menus[index] as MenuEntry
        } else {
            null
        }

        val hoverRunnable = HoverRunnable(this,nextEntry, item, menu, 3)
        val runAtMillis = SystemClock.uptimeMillis() + 200L
        // Using the menu as the token lets cancelPending remove just this menu's timer.
        view.handler.postAtTime(hoverRunnable, menu, runAtMillis)
    }

    override fun onIdle(listener: Int) {

    }

    /**
     * Runs the stored Function synchronously and wraps its result in a completed PendingResult; an
     * exception from apply propagates to the caller instead of landing in the result.
     */
    override fun apply(value: Any?): PendingResult {
        return FutureFactory.immediate((this.value as Function<Any?, Any?>).apply(value))
    }

    /**
     * Binds the collector to the caller's coroutine context and hands it to the stored lambda.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as Function2<*, *, *> as suspend (CheckedCollector) -> Unit).invoke(checkedCollector)
        } finally {
            // The finally block runs releaseIntercepted even when the body throws or is cancelled.
            checkedCollector.releaseIntercepted()
        }
    }

    /**
     * Matches equals: kind 3 hashes by ResolutionSpec, while every other kind keeps identity
     * hashing.
     */
    override fun hashCode(): Int {
        if (kind!=3)return super.hashCode()
        return (value as ResolutionSpec).hashCode()
    }
    override fun toString(): String {
        return when(kind){
            10->{
                // Kind 10 reports in property-delegate form, e.g. "NotNullProperty(value=1.5)" or
                // the not-initialized text while value is null.
                val current = value as Float?
                "NotNullProperty(" + (if (current == null) "value not initialized yet" else "value=$current") + ')'
            }
            3-> {
                (value as ResolutionSpec).toString()
            }
            24->{
                super.toString()+"[Count = ${(this.value as Counter).count()}]"
            }else->{
                super.toString()
            }
        }

    }

    /**
     * For kind 3, other must be a DelegateHolder whose value equals this ResolutionSpec; every
     * other kind compares by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (kind!=3)return super.equals(other)
        return other is DelegateHolder && (value as ResolutionSpec).equals(other.value)
    }

    /**
     * Removes only the callbacks posted with this menu as token, i.e. the timer from onTaskReady.
     */
    override fun cancelPending(menu: MenuGroup, item: MenuItemEntry) {
        (value as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Needs value to be a Context. Nothing happens unless collector.i(1, true) returns true. With
     * work the task repeats at an interval of at least 60, e.g. a returned 30 becomes 60; without
     * it the task runs once immediately.
     */
    fun scheduleStatsReport(
        collector: H_2,
        scheduler: AnalysisImageWrapper,
        work: Boolean
    ) {
        if (collector.i(1, true)) {
            val task = StatsReportTask()
            task.context = value as Context
            task.preferences =
                (value as Context).getSharedPreferences("mipush_extra", Context.MODE_PRIVATE)
            task.config = H_2.c(value as Context)
            if (work) {
                scheduler.schedulePeriodic(
                    task,
                    Math.max(60, collector.b(2, 86400)),
                    0
                )
            } else {
                scheduler.schedule(task, 0)
            }
        }
    }

    override fun onSuccess(item: Any?) {
        // The result is only cast and is not used further.
        val result = item as Void?
    }

    /**
     * Needs value to be a CaptureSessionEntry. It releases this session's surfaces and cancels its
     * pending close, then does the same for each session ahead of it in the registry snapshot.
     * Last, it drops this session from the registry's closing set.
     */
    override fun releaseResources(cause: Throwable) {
        val session = this.value as CaptureSessionEntry

        synchronized(session.lock) {
            val surfaces = session.surfaces
            if (surfaces != null) {
                @Suppress("UNCHECKED_CAST")
                val iterator: Iterator<SurfaceHandle> =
                    (surfaces as List<SurfaceHandle>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().release()
                }
                // Nulling the list under the lock makes a repeated call skip the release step.
                session.surfaces = null
            }
        }
        session.pendingClose.cancel()

        val registry: SessionRegistry = session.registry

        // The snapshot is taken once, so registry changes during the loop do not affect it.
        // Sessions after this one are left alone, and if this one is absent, every snapshotted
        // session is processed.
        val sessions = registry.snapshotSessions()

        var i = 0
        val size = sessions.size
        while (i < size) {
            val child = sessions[i] as CaptureSessionEntry
            if (child === session) {
                break
            }
            synchronized(child.lock) {
                val surfaces = child.surfaces
                if (surfaces != null) {
                    @Suppress("UNCHECKED_CAST")
                    val iterator: Iterator<SurfaceHandle> =
                        (surfaces as List<SurfaceHandle>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().release()
                    }
                    child.surfaces = null
                }
            }
            child.pendingClose.cancel()
            i++
        }

        // The registry lock is taken only after all session locks are released, so this method
        // never holds both at once.
        synchronized(registry.lock) {
            @Suppress("UNCHECKED_CAST")
            (registry.closingSessions as LinkedHashSet<Any?>).remove(session)
        }

    }

    /**
     * Property-delegate read for a nullable Float: it throws IllegalStateException, naming the
     * property, while value is null.
     */
    override fun getValue(property: KProperty<*>, thisRef: Any?): Any {
        val v = value as Float?
        if (v != null) {
            return v
        } else {
            throw IllegalStateException("Property ${(property as CallableReference).name} should be initialized before get.")
        }
    }

    override fun setValue(property: KProperty<*>, value: Any?) {
        // Storing null returns the property to its uninitialized state.
        this.value = value as Float?
    }

    fun getState(): ProgressState? {
        val holder=value as MutableStateHolder
        // Reads the raw field; a null state is held as the FlowSymbols.NULL sentinel, the same one
        // updateState writes.
        val state=MutableStateHolder.STATE.get(holder)
        if (state===FlowSymbols.NULL)return null
        return state as ProgressState?
    }

    /**
     * Lock-free update: it reads the current state, picks the next one, and retries if another
     * thread changed the holder before compareAndSet. From ResetState or IdleState, newState
     * always wins. From RankedState, newState wins only with a higher level, so level 2 facing
     * level 1 keeps level 2. FinalState is kept unchanged. Any other state, including null, throws
     * NoWhenBranchMatchedException.
     */
    fun updateState(newState: ProgressState) {
        var holder: MutableStateHolder
        var expectedState: Any?
        var update: Any?
        do {
            holder = value as MutableStateHolder
            update = FlowSymbols.NULL
            expectedState = MutableStateHolder.STATE.get(holder)
            // The sentinel becomes a plain null for the branch checks, where null matches no state
            // and throws.
            if (expectedState === FlowSymbols.NULL) expectedState = null
            var nextState = expectedState as ProgressState?
            if (nextState !is ResetState && nextState != IdleState.INSTANCE) {
                if (nextState !is RankedState) {
                    if (nextState !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.level > nextState.level) {
                    nextState = newState
                }
            } else {
                nextState = newState
            }
            // The sentinel is restored because compareAndSet compares against the object actually
            // stored.
            if (expectedState == null) {
                expectedState = FlowSymbols.NULL
            }
            if (nextState != null) {
                update = nextState
            }
        } while (!holder.compareAndSet(expectedState, update))
    }

    /**
     * Trims trailing data only when the quirk is present and the device matches, or
     * LargeJpegImageQuirk.e() holds, or the buffer exceeds 10,000,000 bytes. It then returns the
     * index just past the end-of-image marker that follows start-of-scan; otherwise it returns
     * bytes.size.
     */
    fun getJpegLength(bytes: ByteArray): Int {
        val quirk= this.value as LargeJpegImageQuirk?
        if (quirk==null)return bytes.size
        if (!("Samsung".equals(
                Build.BRAND,
                ignoreCase = true
            ) && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.e() || bytes.size > 10000000)
        ) {
            return bytes.size
        }
        // Kotlin bytes are signed, so 0xFF, 0xDA and 0xD9 are written as -1, -38 and -39.
        val marker: Byte = -1
        val sosCode: Byte = -38
        val eoiCode: Byte = -39
        // Index 2 skips the two-byte start-of-image marker at the head of the buffer.
        var i = 2
        var eoiIdx = -1
        var segmentLength: Int
        // Walk the marker segments; after the start-of-scan marker look for the end-of-image marker.
        while (i + 4 <= bytes.size && bytes[i] == marker) {
            var j = i + 2
            // The big-endian length counts itself but not the 2-byte marker, hence the jump of
            // segmentLength + 2; e.g. a marker at 2 with length 16 puts the next one at 20.
            segmentLength = ((bytes[j].toInt() and 0xff) shl 8) or
                    (bytes[i + 3].toInt() and 0xff)
            if (bytes[i + 1] == sosCode) {
                // Returns the position after FF D9; e.g. FF at 1000 and D9 at 1001 give 1002.
                while (j + 2 <= bytes.size) {
                    if (bytes[j] == marker &&
                        bytes[j + 1] == eoiCode
                    ) {
                        eoiIdx = j + 2
                        break
                    }
                    j++
                }
                // The walk stops after the first start-of-scan even if no end marker was found, so
                // the full size is returned.
                break
            }
            i += segmentLength + 2
        }
        return if (eoiIdx != -1) {
            eoiIdx
        } else {
            bytes.size
        }
    }

    /**
     * Checks only on API 28 and lower: a null caller package or any other package throws
     * SecurityException. A null provider context throws NullPointerException through the !!
     * operator.
     */
    fun checkGrantPermission(provider: io.sentry.android.core.I_2) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val callerPkg = provider.callingPackage
            val thisPkg = provider.context!!.packageName
            if (callerPkg == null || callerPkg != thisPkg) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    fun parseMapEntry(
        map: MapFieldStore,
        input: CodedReader,
        extensionRegistry: ExtensionTable
    ) {
        // The entry's length prefix bounds the reads, so readTag returns 0 at the entry's end and
        // the loop stops there.
        input.pushLimit(input.readVarint32())
        val entryTypes = this.value as k_2

        var key: Any? = ""
        var entryValue: Any? = ""
        while (true) {
            val tag = input.readTag()
            if (tag == 0) {
                break
            }
            val keyType = entryTypes.b as FieldType
            // Field 1 carries the key, so its tag is (1 shl 3) or wireType; e.g. a varint key has
            // tag 8 and a length-delimited key has tag 10. A repeated key field overwrites the
            // earlier one.
            if (tag == (keyType.wireType or 8)) {
                key = DelegateHolder.readFieldValue(
                    input,
                    extensionRegistry,
                    keyType,
                    key
                )
                continue
            }
            val valueType = entryTypes.c as FieldType
            // Field 2 carries the value, e.g. tag 16 for a varint or 18 for a length-delimited
            // value.
            if (tag == (valueType.wireType or 0x10)) {
                entryValue = DelegateHolder.readFieldValue(
                    input,
                    extensionRegistry,
                    valueType,
                    entryValue
                )
                continue
            }
            // Unknown fields are skipped; a false result from skipField ends the entry early with
            // whatever was read so far.
            if (!input.skipField(tag)) {
                break
            }
        }
        // The outer limit is restored before storing, so the caller resumes at the byte after this
        // entry.
        input.popLimit()
        map.put(key, entryValue)
    }

    fun setResult(
        code: Int, extras: Serializable?
    ) {
        // Codes 6, 7 and 8 cast extras to Throwable, which throws if extras is something else; the
        // value is not used afterwards.
        if (code == 6 || code == 7 || code == 8) {
            val e: Throwable? = extras as Throwable?
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    companion object{
        @JvmField
        @Volatile
        var sInstance: DelegateHolder? = null


        /**
         * Strips the package prefix from the class name, e.g. java.io.IOException becomes
         * IOException with package java.io. With no package, the full name is kept and the package
         * stays null. A stack trace is attached only for a non-empty frame list.
         */
        @JvmStatic
        fun createSentryException(
            throwable: Throwable,
            threadId: io.sentry.protocol.j_2?,
            threadMain: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): io.sentry.protocol.s_2 {
            val throwablePackage = throwable.javaClass.getPackage()
            val fullClassName = throwable.javaClass.getName()
            val errorMessage = throwable.message

            val exception = io.sentry.protocol.s_2()

            var exceptionName = fullClassName
            if (throwablePackage != null) {
                exceptionName = fullClassName.replace(throwablePackage.getName() + ".", "")
            }

            var packageName: String? = null
            if (throwablePackage != null) {
                packageName = throwablePackage.getName()
            }

            if (frames != null && !frames.isEmpty()) {
                val stacktrace = io.sentry.protocol.y_2(frames)
                if (snapshot) {
                    stacktrace.c = true
                }

                exception.e = stacktrace
            }
            exception.d = threadMain
            exception.a = exceptionName
            exception.f = threadId
            exception.c = packageName
            exception.b = errorMessage

            return exception
        }

        @JvmStatic
        fun readFieldValue(input: CodedReader, extensionRegistry: ExtensionTable?,
            type: FieldType, value: Any?
        ): Any? {
            // Dispatches on the FieldType ordinal. Ordinals 9 and 10 are handled before the when
            // block, and 13 is read as a plain varint int.
            val ordinal = type.ordinal
            if (ordinal == 9) {
                throw RuntimeException("Groups are not allowed in maps.")
            }
            if (ordinal == 10) {
                val subBuilder =
                    (value as ProtoMessage).newBuilder()
                val rawBytesLength = input.readVarint32()
                // The depth is checked before the limit is pushed, so a throw here leaves the
                // reader's limit untouched; nesting stops at 100 levels.
                if (input.recursionDepth >= 100) {
                    throw ProtoParseException(
                        "Protocol message had too many levels of nesting.  "
                                + "May be malicious.  "
                                + "Use CodedInputStream.setRecursionLimit() to increase the depth limit."
                    )
                }
                input.pushLimit(rawBytesLength)
                input.recursionDepth++
                subBuilder.copyOnWrite()
                try {
                    subBuilder
                        .instance.mergeFrom(
                            3,
                            input,
                            extensionRegistry
                        )
                } catch (e: RuntimeException) {
                    // An IOException wrapped in a RuntimeException is unwrapped, so callers see
                    // the I/O error itself.
                    if (e.cause is IOException) {
                        throw e.cause as IOException
                    } else {
                        throw e
                    }
                }
                input.recursionDepth--
                input.popLimit()
                // An already built builder returns its instance as is; otherwise the instance is
                // made immutable first and the builder is marked built.
                if (subBuilder.isBuilt) {
                    return subBuilder.instance
                }
                subBuilder.instance.makeImmutable()
                subBuilder.isBuilt = true
                return subBuilder.instance
            }
            if (ordinal == 13) {
                return input.readVarint32()
            }
            when (ordinal) {
                0 -> return Double.fromBits(
                    input.readFixed64()
                )

                1 -> return Float.fromBits(
                    input.readFixed32()
                )

                2 -> return input.readVarint64()

                3 -> return input.readVarint64()

                4 -> return input.readVarint32()

                5 -> return input.readFixed64()

                6 -> return input.readFixed32()

                // Any non-zero varint decodes as true.
                7 -> return input.readVarint64() != 0L

                8 -> return input.readString()

                9 -> throw java.lang.IllegalArgumentException(
                    "readPrimitiveField() cannot handle nested groups."
                )

                10 -> throw java.lang.IllegalArgumentException(
                    "readPrimitiveField() cannot handle embedded messages."
                )

                11 -> {
                    val length = input.readVarint32()
                    val position = input.position
                    if (length <= 0 - position && length > 0) {
                        val result = ByteBlock(ByteBlock.copier.copyRange(null, position, length))
                        input.position += length
                        return result
                    }
                    // Zero length returns the shared EMPTY block instead of allocating a new one.
                    if (length == 0) {
                        return ByteBlock.EMPTY
                    } else {
                        return ByteBlock(
                            input.readBytes(length)
                        )
                    }
                }

                12 -> return input.readVarint32()

                13 -> throw java.lang.IllegalArgumentException(
                    "readPrimitiveField() cannot handle enums."
                )

                14 -> return input.readFixed32()

                15 -> return input.readFixed64()

                16 -> {
                    // Worked zigzag values: raw 1 gives -1, raw 2 gives 1, raw 3 gives -2.
                    val raw = input.readVarint32()

                    // Zigzag decoding
                    return (raw ushr 1) xor -(raw and 1)
                }

                17 -> {
                    val raw = input.readVarint64()

                    // Zigzag decoding
                    return (raw ushr 1) xor -(raw and 1L)
                }
            }

            // Only ordinals matched by none of the branches above reach this throw.
            throw java.lang.RuntimeException(
                "There is no way to get here, but the compiler thinks otherwise."
            )
        }
    }
}
