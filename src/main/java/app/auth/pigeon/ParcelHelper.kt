/*
 * Gathers an abstract base, whose one concrete method chains reCAPTCHA token tasks for email
 * sign-in, with a companion of static helpers that keep no state of their own except
 * sharedInstance. The largest group reads size-prefixed fields from a Parcel. readHeader checks an
 * object header and returns the absolute end offset. Each field read passes its own header to
 * readSize and then moves the parcel past the field body, and enforceFullyRead compares the final
 * position with an end offset. Other helpers compute deep hashes and deep equality with
 * signed-zero and NaN handling, bind Pigeon message channels for WebView and SslCertificate, build
 * coroutine wrappers, and configure FirebaseAuth from Flutter arguments.
 */
package app.auth.pigeon

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.DisplayManager.DisplayListener
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.internal.ads.ed
import com.google.android.gms.internal.ads.qu
import com.google.android.gms.internal.consent_sdk.b_2
import com.google.android.gms.internal.firebase_auth_api.hf
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import services.FirebaseUser
import services.Preloader
import services.PreloaderRegistry

import support.DebugLog
import support.PluginBinding

import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import kotlin.jvm.internal.TypeIntrinsics

import adformat.AdType
import adsutil.AdsLog
import authmessages.AuthArgs
import authmessages.NullCodec
import common.Preconditions
import continuations.ContinuationImpl
import continuations.CoroutineFunction
import continuations.SuspendContinuation
import coroutines.Continuation
import coroutines.EmptyCoroutineContext
import credentialerrors.CredentialException
import credentialerrors.GenericCredentialException
import credentials.ExceptionFactory
import datastore.DataStore
import datastoreops.UpdateDataAction
import domerrors.DomExceptionType
import emaillink.EmailLinkParser
import creators.SettingsData
import flutterembedding.AuthLog
import flutterembedding.FlutterEngine
import functions.ReceiverFunction
import functions.ReflectionCall
import intrinsics.ContextualContinuation
import intrinsics.ContextualCoroutine
import intrinsics.RestrictedContinuation
import intrinsics.UndispatchedCoroutine
import messaging.BinaryMessenger
import parsing.UnknownTypeException
import platform.PlatformVersion
import publickeyerrors.CredentialMapper
import ranges.IntRange
import recaptchaflow.TokenContinuation
import compat.ThrowableCompat
import webfeatures.Feature
import webfeatures.FeatureFlags
import webview.SslCertificateChannelHandler
import webview.SslCertificateHost
import webview.WebViewChannelHandler
import webview.WebViewHost

/**
 * Subclasses supply fetchToken and setPersistent. getRecaptchaTaskForEmail is the only shown
 * caller of fetchToken and uses it on its fallback path.
 */
abstract class ParcelHelper {

    constructor(binding: PluginBinding)

    constructor()

    // Always throws; subclasses are expected to override it.
    open fun isAvailable(): Boolean {
        throw NullPointerException()
    }

    abstract fun setPersistent(isPersistenceEnabled: Boolean)

    /**
     * The default body does nothing, so the flag has an effect only in subclasses that override
     * this.
     */
    open fun setEnabled(isEnabled: Boolean) {}

    /**
     * getRecaptchaTaskForEmail calls this with a null tenantId when no usable email/password
     * provider config is found, and chains the returned task into b_2.
     */
    abstract fun fetchToken(tenantId: String?): Task<*>

    /**
     * Builds a task chain that ends in a b_2 step carrying the email, the action and a shared
     * TokenContinuation. The chain depends on auth.r(). When it returns a non-null value whose
     * EMAIL_PASSWORD_PROVIDER check passes, a token is requested right away for that email, and
     * the continuation runs before the b_2 step. Otherwise the subclass fetchToken result feeds
     * b_2 directly, and the continuation is only handed to b_2 as a field.
     */
    open fun getRecaptchaTaskForEmail(
        auth: FirebaseAuth,
        email: String,
        recaptchaAction: RecaptchaAction
    ): Task<*> {
        // The continuation is tied to this instance before it is given to any task, on both paths.
        val continuation = TokenContinuation(4)
        continuation.owner = this
        val config: FirebaseUser? = auth.r()
        if (config != null && config.isProviderEnabled("EMAIL_PASSWORD_PROVIDER")) {
            val task = config.requestRecaptchaToken(email, false, recaptchaAction)
            val next = b_2(email, config, recaptchaAction, continuation, 25)
            // Order matters here: the continuation runs on the token task's result first, and the
            // task it returns feeds the b_2 step.
            return task.continueWithTask(continuation).continueWithTask(next)
        }
        // Fallback when auth.r() is null or the provider check fails. fetchToken is abstract, so
        // the subclass decides what this task yields.
        val task = fetchToken(null)
        val next = b_2(24, false)
        // Here the values are set on b_2 as fields after construction, while the other path passes
        // them to the five-argument constructor.
        next.b = recaptchaAction
        next.c = auth
        next.d = email
        next.e_2 = continuation
        return task.continueWithTask(next)
    }

    companion object {
        /**
         * Holds the single LinkReceiver built by getInstance. It stays null until the first call.
         */
        @JvmField var sharedInstance: LinkReceiver? = null

        @JvmStatic
        fun isUtf8LeadByte(b: Byte): Boolean {
            return b > -65
        }

        @JvmStatic
        fun startsWith(bytes: ByteArray, prefix: ByteArray?): Boolean {
            // A null prefix never matches, and an empty prefix always does. A prefix longer than
            // bytes fails the size check before any indexing.
            return prefix != null && bytes.size >= prefix.size && prefix.indices.all { i -> bytes[i] == prefix[i] }
        }

        /**
         * For example, safeRange(2, 5) covers 2, 3 and 4, and safeRange(3, 3) ends at 2, so it
         * holds no values.
         */
        @JvmStatic
        fun safeRange(start: Int, endExclusive: Int): IntRange {
            // endExclusive is lowered by one before the range is built. For endExclusive ==
            // Integer.MIN_VALUE, that subtraction would wrap to Integer.MAX_VALUE, so EMPTY is
            // returned instead.
            return if (endExclusive > Integer.MIN_VALUE) IntRange(start, endExclusive - 1, 1) else IntRange.EMPTY
        }

        @JvmStatic
        fun enforceFullyRead(parcel: Parcel, end: Int) {
            // Compares against an absolute end offset such as the one readHeader returns, so a
            // caller runs this after all of the object's fields are read.
            val dataPosition = parcel.dataPosition()
            // Throws whenever the position differs from end, whether the reader stopped short of
            // it or went past it.
            if (dataPosition != end) throw ed("Overread allowed size end=$end", parcel)
        }

        @JvmStatic
        fun enforceSize(parcel: Parcel, header: Int, expectedSize: Int) {
            // Goes through readSize, so with a 0xFFFF header the extra size int is consumed even
            // when the check then fails. For example, a size of 8 checked against 4 throws with
            // "Expected size 4 got 8 (0x8)".
            val size = readSize(parcel, header)
            if (size != expectedSize) {
                val hexString = Integer.toHexString(size)
                throw ed(
                    "Expected size $expectedSize got $size (0x$hexString)",
                    parcel
                )
            }
        }

        @JvmStatic
        fun enforceSizeEquals(parcel: Parcel, size: Int, expectedSize: Int) {
            // Same check and message as enforceSize, but on a size the caller already holds, so
            // nothing is read from the parcel.
            if (size != expectedSize) {
                val hexString = Integer.toHexString(size)
                throw ed(
                    "Expected size $expectedSize got $size (0x$hexString)",
                    parcel
                )
            }
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            // A boolean field is stored as a 4-byte int. Any nonzero value reads as true, and a
            // field of any other size throws before anything is read.
            enforceSize(parcel, header, Int.SIZE_BYTES)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readBundle(parcel: Parcel, header: Int): Bundle? {
            val readSize = readSize(parcel, header)
            // dataPosition is taken after readSize, so it marks the start of the body even when
            // the size came from an extra int.
            val dataPosition = parcel.dataPosition()
            // A zero-size field reads as null. The position stays at the body start, which is also
            // the field's end.
            if (readSize == 0) return null
            val bundle = parcel.readBundle()
            // Jumps to body start plus size rather than relying on how far readBundle moved. For
            // example, a body at 100 with size 16 leaves the position at 116 whether readBundle
            // consumed 12 bytes or 20.
            parcel.setDataPosition(dataPosition + readSize)
            return bundle
        }

        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int {
            // When the upper 16 bits of header are not all ones, they hold the size. For example,
            // header = 0x00080005 gives 8 and nothing more is read. When they are 0xFFFF, the size
            // follows as a separate int, which this call consumes, moving the position by 4. The
            // low 16 bits never affect the size.
            return if (header and -65536 != -65536) {
                header shr 16 and 65535
            } else {
                parcel.readInt()
            }
        }

        @JvmStatic
        fun readIBinder(parcel: Parcel, header: Int): IBinder? {
            // Same steps as readBundle: the size, null on zero, and after readStrongBinder a jump
            // to the recorded start plus size.
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) return null
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + readSize)
            return binder
        }

        @JvmStatic
        fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // A zero size gives null, not an empty array. An empty array comes back only when a
            // body is present and createByteArray reads a zero length from it.
            if (readSize == 0) return null
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + readSize)
            return bytes
        }

        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            // Throws unless the field size is exactly 4 bytes, then reads one int.
            enforceSize(parcel, header, Int.SIZE_BYTES)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(parcel: Parcel, header: Int): Long {
            // Needs a size of exactly 8 bytes. A 4-byte field throws instead of being widened.
            enforceSize(parcel, header, Long.SIZE_BYTES)
            return parcel.readLong()
        }

        @JvmStatic
        fun readString(parcel: Parcel, header: Int): String? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Null on size zero. Otherwise readString decodes the body, and the position is then
            // forced to the end of the field.
            if (readSize == 0) return null
            val string = parcel.readString()
            parcel.setDataPosition(dataPosition + readSize)
            return string
        }

        @JvmStatic
        fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Same size, null and reposition steps as readBundle, with createStringArray reading
            // the body.
            if (readSize == 0) return null
            val strings = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + readSize)
            return strings
        }

        @JvmStatic
        fun readStringArrayList(parcel: Parcel, header: Int): ArrayList<String>? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Same pattern, producing an ArrayList through createStringArrayList.
            if (readSize == 0) return null
            val strings = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + readSize)
            return strings
        }

        @JvmStatic
        fun <T> readTypedArray(
            parcel: Parcel,
            header: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // The creator builds each element. The final jump to start plus size keeps later reads
            // aligned even if the creator reads fewer or more bytes than the field holds.
            if (readSize == 0) return null
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + readSize)
            return array
        }

        @JvmStatic
        fun <T> readTypedArrayList(
            parcel: Parcel,
            header: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Same pattern as readTypedArray, returning an ArrayList.
            if (readSize == 0) return null
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + readSize)
            return list
        }

        @JvmStatic
        fun <T : Parcelable?> readParcelable(
            parcel: Parcel,
            header: Int,
            creator: Parcelable.Creator<T>
        ): T? {
            val readSize = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // createFromParcel is called directly on the body with no class name or null marker
            // before it, so the field size alone decides between null and a value.
            if (readSize == 0) return null
            val value = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + readSize)
            return value
        }

        @JvmStatic
        fun readHeader(parcel: Parcel): Int {
            // The header is the first int of the object. readSize may consume a second int for the
            // size, so dataPosition below points at the body.
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Only the low 16 bits, taken by toChar, are compared with the expected marker, since
            // the upper bits carry the size. The size is read before this check, so a wrong header
            // has already moved the position when it throws.
            if (!header.toChar().equals('\u4F45')) {
                val hexString = Integer.toHexString(header)
                throw ed(
                    "Expected object header. Got 0x$hexString",
                    parcel
                )
            }
            // Computes the end offset of the object body. The end < dataPosition check catches a
            // negative size or an int overflow in the addition. The dataSize check catches a body
            // that runs past the parcel's data. Either case throws here instead of letting later
            // reads go out of bounds.
            val end = size + dataPosition
            if (end < dataPosition || end > parcel.dataSize()) {
                throw ed(
                    "Size read is invalid start=$dataPosition end=$end",
                    parcel
                )
            }
            // The offset is absolute within the parcel. For example, a body start of 40 and a size
            // of 24 give 64.
            return end
        }

        @JvmStatic
        fun skipUnknownField(parcel: Parcel, header: Int) {
            // Moves past a field without decoding it. With a 0xFFFF header the extra size int is
            // consumed first, so the skip is measured from the body start.
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /** Copies the whole input stream into the output stream. */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
            // DEFAULT_BUFFER_SIZE is the Kotlin stdlib chunk size. A read may fill only part of
            // the buffer, so write uses the count that read returned.
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read = input.read(buffer)
            // read returns -1 at end of stream, which ends the loop. A count of 0 writes nothing
            // and reads again. Neither stream is closed here, and an IOException from read
            // propagates.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        @JvmStatic
        fun getDisplayListeners(displayManager: DisplayManager): ArrayList<DisplayListener?> {
            // Reflection is only attempted below API 28.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ArrayList()
            } else try {
                // Reads the private mGlobal field of this DisplayManager, then the
                // mDisplayListeners list held by that object. Both fields need isAccessible set
                // before the get.
                val mGlobalField =
                    DisplayManager::class.java.getDeclaredField("mGlobal")
                mGlobalField.isAccessible = true
                val dmg = mGlobalField[displayManager]
                val mDisplayListenersField =
                    dmg.javaClass.getDeclaredField("mDisplayListeners")
                mDisplayListenersField.isAccessible = true
                val displayListeners =
                    mDisplayListenersField[dmg] as ArrayList<*>
                val listeners = ArrayList<DisplayListener?>()
                // The mListener Field is looked up once, from the first entry, and reused for the
                // rest, so every entry is read through the first entry's field. An empty list
                // skips the lookup and yields an empty result.
                var delegateField: Field? = null
                for (displayListener in displayListeners) {
                    if (delegateField == null) {
                        delegateField =
                            displayListener!!.javaClass.getField("mListener")
                        delegateField.isAccessible = true
                    }
                    // Only NoSuchFieldException and IllegalAccessException are caught below, each
                    // giving an empty list after a warning. Any other exception from these steps,
                    // such as a failed cast, reaches the caller.
                    listeners.add(delegateField!![displayListener] as DisplayListener)
                }
                listeners
            } catch (e: NoSuchFieldException) {
                Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. $e")
                ArrayList()
            } catch (e: IllegalAccessException) {
                Log.w("DisplayListenerProxy", "Could not extract WebView's display listeners. $e")
                ArrayList()
            }
        }

        @JvmStatic
        fun createGoogleIdRequestBundle(
            serverClientId: String,
            nonce: String?,
            filterByAuthorized: Boolean,
            autoSelectEnabled: Boolean
        ): Bundle {
            // Keys are the full googleid bundle names. Linked service id, token deposition scopes
            // and hosted domain filter are always stored as null, and verified phone number as
            // false. nonce is stored even when it is null.
            val result = Bundle()
            result.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
            result.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce)
            result.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorized)
            result.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
            result.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
            result.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
            result.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelectEnabled)
            result.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
            return result
        }

        @JvmStatic
        val rewardedPreloader: Preloader?
            get() {
                // Each access looks up the REWARDED entry again, with no caching here. A missing
                // entry logs a warning asking for initialization first and yields null.
                val preloader = PreloaderRegistry.instance()[AdType.REWARDED] as Preloader?
                if (preloader == null) {
                    AdsLog.warn(
                        "Failed to get a preloader." +
                            " Call MobileAds.initialize() prior to calling preload APIs.",
                        null
                    )
                }
                return preloader
            }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?, intent: Intent?): LinkReceiverBase {
            // The check and the creation run under the companion's lock, so concurrent first calls
            // through getInstance build one receiver.
            if (sharedInstance == null) {
                // context is dereferenced only on the first call, so a null context throws
                // NullPointerException then and is ignored afterwards. intent is likewise used
                // only in this first construction. Storing applicationContext keeps the singleton
                // from holding on to the caller's own context.
                val linkReceiver = LinkReceiver(context!!.applicationContext, intent)
                // The callback and the listener registration are both set up before sharedInstance
                // is assigned, so callers of getInstance only get a receiver that is already
                // wired.
                linkReceiver.callback = ReceiverCallback(linkReceiver)
                linkReceiver.host.listeners.add(linkReceiver)
                sharedInstance = linkReceiver
            }
            return sharedInstance!!
        }

        /** Adds a <tt>Throwable</tt> to the suppressed exceptions of primaryThrowable. */
        @JvmStatic
        fun addSuppressedCompat(
            primaryThrowable: Throwable,
            throwableToAdd: Throwable
        ) {
            // A throwable cannot suppress itself, and Throwable.addSuppressed throws
            // IllegalArgumentException in that case, so the self case returns first.
            if (primaryThrowable === throwableToAdd) {
                return
            }
            val version = PlatformVersion.version
            // A null version skips this branch. Below KitKat, Throwable has no addSuppressed, so
            // the method held by ThrowableCompat is invoked reflectively, and nothing is added if
            // that holder is null.
            if (version != null && version < Build.VERSION_CODES.KITKAT) {
                ThrowableCompat.addSuppressedMethod?.invoke(primaryThrowable, throwableToAdd)
            } else {
                primaryThrowable.addSuppressed(throwableToAdd)
            }
        }

        /**
         * Runs the given callable, permitting disk reads and writes.
         *
         * @param context The context this is called in. Used for error reporting.
         * @param callable Callable to run.
         * @return The result of the callable, or null if an exception occurred.
         */
        @JvmStatic
        fun <T : Any?> runWithLaxStrictMode(context: Context?, callable: Callable<T>): T? {
            try {
                // The old policy is captured before it is relaxed and restored in finally, so the
                // thread's policy returns to its prior state whether call() returns or throws.
                val oldThreadPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(oldThreadPolicy)
                            .permitDiskReads()
                            .permitDiskWrites()
                            .build()
                    )
                    return callable.call()
                } finally {
                    StrictMode.setThreadPolicy(oldThreadPolicy)
                }
            } catch (t: Throwable) {
                // Any throwable, including one from the policy calls themselves, is logged, passed
                // with the StrictModeUtil tag to qu.a(context).c, and turned into null. A null
                // result therefore cannot be told apart from a callable that returned null.
                AdsLog.error("Unexpected exception.", t)
                qu.a(context).c("StrictModeUtil.runWithLaxStrictMode", t)
            }
            return null
        }

        /** Appends n comma-separated "?" placeholders to the builder. */
        @JvmStatic
        fun appendPlaceholders(n: Int, stringBuilder: StringBuilder) {
            // For n = 3 the builder gets "?,?,?", with the comma skipped after the last
            // placeholder. Zero or negative n appends nothing.
            var i = 0
            while (i < n) {
                stringBuilder.append("?")
                if (i < n - 1) {
                    stringBuilder.append(",")
                }
                i++
            }
        }

        /** Widens an int array to a long array, returns a long array as is, and null otherwise. */
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? = when (serializable) {
            is IntArray -> serializable.map { i -> i.toLong() }.toLongArray()
            is LongArray -> serializable
            else -> null
        }

        /**
         * Same dispatch as deepHashCodeChecked, recursing through itself. Checks run in a fixed
         * order, null gives 0, and any type not listed, such as a Set, falls back to its own
         * hashCode.
         */
        @JvmStatic
        fun deepHashCode(obj: Any?): Int {
            if (obj == null) {
                return 0
            }
            // Byte, int and long arrays hash by content through Arrays.hashCode, so two separate
            // arrays with equal elements hash the same.
            if (obj is ByteArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is IntArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is LongArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is DoubleArray) {
                // Each element is folded in as hash * 31 plus the high and low halves of its bits
                // XORed, as Double.hashCode combines them. The element == 0.0 test is also true
                // for -0.0, so both zeros use the bits of 0.0. For [1.0], the bits
                // 0x3FF0000000000000 give halves that XOR to 1072693248, and the result is 31 +
                // 1072693248 = 1072693279.
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 +
                        ((java.lang.Double.doubleToLongBits(if (element == 0.0) 0.0 else element) ushr 32).toInt() xor java.lang.Double.doubleToLongBits(
                        if (element == 0.0) 0.0 else element
                    )
                        .toInt())
                }
                return hash
            }
            if (obj is FloatArray) {
                // Each float adds its raw bit pattern. For [1.0f] that is 31 + 1065353216 =
                // 1065353247, and -0.0f hashes as 0.0f.
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 +
                        java.lang.Float.floatToIntBits(if (element == 0.0f) 0.0f else element)
                }
                return hash
            }
            if (obj is Array<*>) {
                // Elements recurse, so nested arrays and lists hash by content. An array and a
                // list holding the same elements in the same order get the same hash.
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 + deepHashCode(element)
                }
                return hash
            }
            if (obj is List<*>) {
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 + deepHashCode(element)
                }
                return hash
            }
            if (obj is Map<*, *>) {
                // Map entries are summed, so the result does not depend on iteration order. Infix
                // xor binds more loosely than *, so each entry adds (keyHash * 31) xor valueHash;
                // for key hash 1 and value hash 2 that is 31 xor 2 = 29.
                var hash = 0
                for ((key, value) in obj) {
                    hash += deepHashCode(key) * 31 xor deepHashCode(value)
                }
                return hash
            }
            if (obj is Double) {
                // Single boxed values get the same -0.0 handling as the array branches, so -0.0
                // and 0.0 hash alike, matching deepEquals, which treats them as equal.
                val doubleValue = obj
                return (java.lang.Double.doubleToLongBits(
                    if (doubleValue == 0.0) 0.0 else doubleValue
                ) ushr 32)
                    .toInt() xor java.lang.Double.doubleToLongBits(if (doubleValue == 0.0) 0.0 else doubleValue)
                    .toInt()
            }
            if (obj is Float) {
                val floatValue = obj
                return java.lang.Float.floatToIntBits(if (floatValue == 0.0f) 0.0f else floatValue)
            }
            // Sets and all other objects use their own hashCode, with no deep handling of their
            // contents.
            return obj.hashCode()
        }

        /**
         * Provides a hash code for an object. - Uses standard {@link Arrays#hashCode} if <b>obj</b> is any
         * of the supported primitive types. - Uses recursive calls to {@code deepHashCodeChecked} if <b>obj</b>
         * is any of the supported containers types. - Uses {@link Object#hashCode()} otherwise.
         *
         *
         * Methods for supported primitive types (and arrays of them): - {@link ByteArray}, {@link
         * IntArray}, {@link LongArray}: {@link Arrays#hashCode}. - {@link DoubleArray}: Normalizes
         * "negative zero" to default zero. - {@link FloatArray}: Normalizes "negative zero" to default
         * zero.
         *
         *
         * Methods for supported containers: - {@link Array<*>}: {@code deepHashCodeChecked} called over array
         * values. - {@link List}: {@code deepHashCodeChecked} called over list values. - {@link Map}: {@code
         * deepHashCodeChecked} called over pair elements.
         *
         *
         * Methods for other supported types: - {@link Double}: Normalizes "negative zero" to default
         * zero. - {@link Float}: Normalizes "negative zero" to default zero.
         *
         *
         * @param obj Object from which the hash code is produced.
         * @return deep hash code for obj
         */
        @JvmStatic
        fun deepHashCodeChecked(obj: Any?): Int {
            // Null hashes to 0, both at the top level and for null elements inside containers.
            if (obj == null) {
                return 0
            }
            if (obj is ByteArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is IntArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is LongArray) {
                return Arrays.hashCode(obj)
            }
            if (obj is DoubleArray) {
                // doubleToLongBits maps every NaN to one canonical bit pattern, so any two NaN
                // elements hash the same, in line with deepEquals treating NaN as equal to NaN.
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 +
                        ((java.lang.Double.doubleToLongBits(if (element == 0.0) 0.0 else element) ushr 32).toInt() xor java.lang.Double.doubleToLongBits(
                        if (element == 0.0) 0.0 else element
                    )
                        .toInt())
                }
                return hash
            }
            if (obj is FloatArray) {
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 +
                        java.lang.Float.floatToIntBits(if (element == 0.0f) 0.0f else element)
                }
                return hash
            }
            if (obj is Array<*>) {
                var hash = 1
                for (element in obj) {
                    // The recursion goes through deepHashCodeChecked itself, so every nesting
                    // level gets the same dispatch.
                    hash = hash * 31 + deepHashCodeChecked(element)
                }
                return hash
            }
            if (obj is List<*>) {
                var hash = 1
                for (element in obj) {
                    hash = hash * 31 + deepHashCodeChecked(element)
                }
                return hash
            }
            if (obj is Map<*, *>) {
                var hash = 0
                for ((key, value) in obj) {
                    // Same entry formula as deepHashCode, a sum of (key * 31) xor value, so two
                    // maps with the same entries hash equal whatever their order.
                    hash += deepHashCodeChecked(key) * 31 xor deepHashCodeChecked(value)
                }
                return hash
            }
            if (obj is Double) {
                val doubleValue = obj
                return (java.lang.Double.doubleToLongBits(
                    if (doubleValue == 0.0) 0.0 else doubleValue
                ) ushr 32)
                    .toInt() xor java.lang.Double.doubleToLongBits(if (doubleValue == 0.0) 0.0 else doubleValue)
                    .toInt()
            }
            if (obj is Float) {
                val floatValue = obj
                return java.lang.Float.floatToIntBits(if (floatValue == 0.0f) 0.0f else floatValue)
            }
            // Any type not matched above, including Set, uses its own hashCode.
            return obj.hashCode()
        }

        /**
         * Compares two objects deeply: byte, int and long arrays by content, double, float and object
         * arrays, lists and maps element by element. Doubles and floats treat -0.0 as 0.0 and NaN as
         * equal to NaN. Anything else uses standard equals().
         *
         * @param obj1 object to be compared
         * @param obj2 object to be compared
         * @return true if the given objects are equal
         */
        @JvmStatic
        fun deepEquals(obj1: Any?, obj2: Any?): Boolean {
            // Identity comes first, so the same array or map instance is equal without any
            // walking. After that, a single null makes the pair unequal.
            if (obj1 === obj2) return true
            if (obj1 == null || obj2 == null) return false
            // Mixed kinds, such as a ByteArray against an IntArray, match none of the typed
            // branches and end at the final == test, which is false for arrays that are not the
            // same instance.
            if (obj1 is ByteArray && obj2 is ByteArray) return Arrays.equals(obj1, obj2)
            if (obj1 is IntArray && obj2 is IntArray) return Arrays.equals(obj1, obj2)
            if (obj1 is LongArray && obj2 is LongArray) return Arrays.equals(obj1, obj2)
            // Size is part of the branch condition, so arrays of different length skip this branch
            // and reach the final ==, which returns false for them.
            if (obj1 is DoubleArray &&
                obj2 is DoubleArray &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> doubleEquals(obj1[i], obj2[i]) }
            }
            if (obj1 is FloatArray &&
                obj2 is FloatArray &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> floatEquals(obj1[i], obj2[i]) }
            }
            if (obj1 is Array<*> &&
                obj2 is Array<*> &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> deepEquals(obj1[i], obj2[i]) }
            }
            if (obj1 is List<*> &&
                obj2 is List<*> &&
                obj1.size == obj2.size
            ) {
                // zip pairs elements by index, and the size check above keeps zip from silently
                // dropping extra elements of the longer list.
                return obj1.zip(obj2).all { (o1, o2) -> deepEquals(o1, o2) }
            }
            if (obj1 is Map<*, *> &&
                obj2 is Map<*, *> &&
                obj1.size == obj2.size
            ) {
                // Only the first entry of obj2 with a matching key is compared.
                return obj1.all { (key, value) ->
                    val match = obj2.entries.firstOrNull { entry -> deepEquals(key, entry.key) }
                    // Keys are matched with deepEquals, so array keys match by content. Each
                    // lookup scans all of obj2's entries, so the time grows with the square of the
                    // map size.
                    match != null && deepEquals(value, match.value)
                }
            }
            return if (obj1 is Double && obj2 is Double) {
                doubleEquals(obj1, obj2)
            } else if (obj1 is Float && obj2 is Float) {
                floatEquals(obj1, obj2)
            } else {
                // Everything else, including two Sets, falls to ==, which calls equals on obj1.
                obj1 == obj2
            }
        }

        /**
         * Compares two objects deeply in the same way as [deepEquals].
         *
         * @param obj1 object to be compared
         * @param obj2 object to be compared
         * @return true if the given objects are equal
         */
        @JvmStatic
        fun deepEqualsNaN(obj1: Any?, obj2: Any?): Boolean {
            // Follows deepEquals step for step, but recurses through itself and the NaN-suffixed
            // element comparers.
            if (obj1 === obj2) return true
            if (obj1 == null || obj2 == null) return false
            if (obj1 is ByteArray && obj2 is ByteArray) return Arrays.equals(obj1, obj2)
            if (obj1 is IntArray && obj2 is IntArray) return Arrays.equals(obj1, obj2)
            if (obj1 is LongArray && obj2 is LongArray) return Arrays.equals(obj1, obj2)
            if (obj1 is DoubleArray &&
                obj2 is DoubleArray &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> doubleEqualsNaN(obj1[i], obj2[i]) }
            }
            if (obj1 is FloatArray &&
                obj2 is FloatArray &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> floatEqualsNaN(obj1[i], obj2[i]) }
            }
            if (obj1 is Array<*> &&
                obj2 is Array<*> &&
                obj1.size == obj2.size
            ) {
                return obj1.indices.all { i -> deepEqualsNaN(obj1[i], obj2[i]) }
            }
            if (obj1 is List<*> &&
                obj2 is List<*> &&
                obj1.size == obj2.size
            ) {
                // As in deepEquals, zip pairs by index, and the equal-size condition makes sure no
                // element goes unchecked.
                return obj1.zip(obj2).all { (o1, o2) -> deepEqualsNaN(o1, o2) }
            }
            if (obj1 is Map<*, *> &&
                obj2 is Map<*, *> &&
                obj1.size == obj2.size
            ) {
                // Only the first entry of obj2 with a matching key is compared.
                return obj1.all { (key, value) ->
                    val match = obj2.entries.firstOrNull { entry -> deepEqualsNaN(key, entry.key) }
                    match != null && deepEqualsNaN(value, match.value)
                }
            }
            return if (obj1 is Double && obj2 is Double) {
                doubleEqualsNaN(obj1, obj2)
            } else if (obj1 is Float && obj2 is Float) {
                floatEqualsNaN(obj1, obj2)
            } else {
                // Types not handled above compare with equals on obj1.
                obj1 == obj2
            }
        }

        @JvmStatic
        fun doubleEquals(obj1: Double, obj2: Double): Boolean {
            // IEEE == already treats 0.0 and -0.0 as equal, and the isNaN clause adds NaN == NaN.
            // So doubleEquals(-0.0, 0.0) and doubleEquals(NaN, NaN) are both true, while 1.0
            // against NaN is false.
            return (if (obj1 == 0.0) 0.0 else obj1) == (if (obj2 != 0.0) obj2 else 0.0) ||
                obj1.isNaN() && obj2.isNaN()
        }

        @JvmStatic
        fun doubleEqualsNaN(obj1: Double, obj2: Double): Boolean {
            // Same expression as doubleEquals, so it gives the same result for every pair of
            // inputs.
            return (if (obj1 == 0.0) 0.0 else obj1) == (if (obj2 != 0.0) obj2 else 0.0) ||
                obj1.isNaN() && obj2.isNaN()
        }

        @JvmStatic
        fun floatEquals(obj1: Float, obj2: Float): Boolean {
            // Float version of doubleEquals: floatEquals(-0.0f, 0.0f) and floatEquals(NaN, NaN)
            // are true, and 2.0f against 3.0f is false.
            return (if (obj1 == 0.0f) 0.0f else obj1) == (if (obj2 != 0.0f) obj2 else 0.0f) ||
                obj1.isNaN() && obj2.isNaN()
        }

        @JvmStatic
        fun floatEqualsNaN(obj1: Float, obj2: Float): Boolean {
            // Same expression as floatEquals, so the results match for every pair.
            return (if (obj1 == 0.0f) 0.0f else obj1) == (if (obj2 != 0.0f) obj2 else 0.0f) ||
                obj1.isNaN() && obj2.isNaN()
        }

        @JvmStatic
        fun isFeatureSupported(key: String): Boolean {
            val flags = FeatureFlags.root
            // Every registry feature whose name equals key is collected, so several features may
            // share one name.
            val featuresWithKey: MutableSet<Feature> = HashSet()
            for (feature in Collections.unmodifiableSet(Feature.registry)) {
                if (feature.name == key)
                    featuresWithKey.add(feature)
            }
            // An unknown key logs and returns false. For a known key, one matching feature that is
            // enabled or persisted is enough for true.
            return if (featuresWithKey.isEmpty()) {
                DebugLog.log("Unknown feature $key")
                false
            } else featuresWithKey.any { feature -> feature.isEnabled || feature.isPersisted }
        }

        @JvmStatic
        fun runReflectionCheck(tag: String, reflectionCall: ReflectionCall): Boolean {
            // The call must return a Boolean. A false result logs the tag alone, and a missing
            // class or method is logged with a prefix and also gives false. Other exceptions,
            // including a failed cast, propagate to the caller.
            return try {
                (reflectionCall.invoke() as Boolean).also { hasClass ->
                    if (!hasClass) {
                        Log.e("ReflectionGuard", tag)
                    }
                }
            } catch (e: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $tag")
                false
            } catch (e: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $tag")
                false
            }
        }

        @JvmStatic
        fun createDomException(
            firebaseCredentialType: String,
            message: String?
        ): CredentialException {
            try {
                // The mapper always carries DomExceptionType index 26, the same index the
                // TYPE_UNKNOWN_ERROR string maps to below, whichever type is chosen.
                val errorMapper = CredentialMapper(DomExceptionType(26), null)
                // Each accepted string is the DOM-exception type prefix, a slash and one error
                // name. For example, TYPE_ABORT_ERROR gives index 0 and TYPE_WRONG_DOCUMENT_ERROR
                // gives 28. An unmatched string throws UnknownTypeException, which the catch below
                // turns into a GenericCredentialException carrying the original string and
                // message.
                return when (firebaseCredentialType) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(0), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(1), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(2), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(3), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(4), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(5), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(6), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(7), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(8), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(9), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(10), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(11), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(12), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(13), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(14), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(15), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(16), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(17), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(18), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(19), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(20), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(21), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(22), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(23), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(24), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(25), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(26), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(27), message, errorMapper)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        ExceptionFactory.create(DomExceptionType(28), message, errorMapper)
                    else -> throw UnknownTypeException()
                } as CredentialException
            } catch (e: UnknownTypeException) {
                return GenericCredentialException(firebaseCredentialType, message)
            }
        }

        @JvmStatic
        fun registerGeneratedPlugins(flutterEngine: FlutterEngine) {
            try {
                // The static registerWith(FlutterEngine) is found and invoked by reflection with a
                // null receiver. Any exception, including an InvocationTargetException wrapping a
                // failure inside registerWith, is caught and logged in two lines, and the engine
                // carries on without those registrations.
                GeneratedPluginRegistrant::class.java
                    .getDeclaredMethod("registerWith", FlutterEngine::class.java)
                    .invoke(null, flutterEngine)
            } catch (e: Exception) {
                Log.e(
                    "GeneratedPluginsRegister",
                    "Tried to automatically register plugins with FlutterEngine ($flutterEngine) but could not find or invoke the GeneratedPluginRegistrant."
                )
                Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
            }
        }

        @JvmStatic
        fun setupWebViewChannels(binaryMessenger: BinaryMessenger, api: WebViewHost?) {
            // Without an api the codec falls back to NullCodec(6). The channels are still created,
            // so their handlers can be cleared.
            val codec =
                api?.holder?.b() ?: NullCodec(6)
            // Each block builds a channel on binaryMessenger for one WebView method name, then
            // either installs a WebViewChannelHandler or passes null to v. With a null api, every
            // listed channel gets null.
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 0))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.settings",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 2))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadData",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 6))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 7))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 8))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 9))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 10))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 12))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 13))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.goBack",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 14))
                    } else {
                        v(null)
                    }
                }
            // The second handler argument does not follow listing order: goForward uses 11 while
            // goBack uses 14. Each channel name must keep its own number when channels are added
            // or reordered.
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.goForward",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 11))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.reload",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 15))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 16))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 17))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 18))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 19))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 20))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 21))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 22))
                    } else {
                        v(null)
                    }
                }
            // Across the 23 channels each value from 0 to 22 appears once. The values 1, 3, 4 and
            // 5 sit with these last four channels, starting here with setDownloadListener at 1.
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 1))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 3))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 4))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.destroy",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(WebViewChannelHandler(api, 5))
                    } else {
                        v(null)
                    }
                }
        }

        @JvmStatic
        fun setupSslCertificateChannel(binaryMessenger: BinaryMessenger, api: SslCertificateHost?) {
            // Same codec fallback as the WebView setup.
            val codec =
                api?.holder?.b() ?: NullCodec(6)
            // Here the five handlers take indices 0 to 4 in the order the channels are listed,
            // from getIssuedBy to getX509Certificate. A null api clears all five.
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(SslCertificateChannelHandler(api, 0))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(SslCertificateChannelHandler(api, 1))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(SslCertificateChannelHandler(api, 2))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(SslCertificateChannelHandler(api, 3))
                    } else {
                        v(null)
                    }
                }
            b_2(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate",
                codec,
                null,
                21
            )
                .apply {
                    if (api != null) {
                        v(SslCertificateChannelHandler(api, 4))
                    } else {
                        v(null)
                    }
                }
        }

        @JvmStatic
        fun resolveIntercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only a ContinuationImpl can supply an intercepted form. Any other continuation, or
            // an impl whose intercepted() returns null, is returned unchanged.
            val impl = continuation as? ContinuationImpl
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        /**
         * A block that is already a CoroutineFunction builds its own continuation through create.
         * Otherwise the wrapper depends on completion's context. The EmptyCoroutineContext
         * singleton, compared by identity, gives an UndispatchedCoroutine, and any other context
         * gives a ContextualCoroutine carrying that context.
         */
        @JvmStatic
        fun createCoroutine(receiver: Continuation<Any?>, completion: Continuation<Any?>, block: ReceiverFunction): Continuation<Any?> =

                when (block) {
                    is CoroutineFunction -> block.create(receiver, completion)
                    else -> completion.context.let { context ->
                        if (context === EmptyCoroutineContext.INSTANCE)
                            UndispatchedCoroutine(completion, receiver, block)
                        else
                            ContextualCoroutine(completion, context, block, receiver)
                    }
                }

        @JvmStatic
        fun invokeWithCoroutine(block: ReceiverFunction, input: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            // completion is wrapped by the same rule as in createCoroutine: identity with
            // EmptyCoroutineContext picks RestrictedContinuation, and any other context is kept in
            // a ContextualContinuation.
            val wrapped: CoroutineFunction = if (context === EmptyCoroutineContext.INSTANCE) {
                RestrictedContinuation(completion)
            } else {
                ContextualContinuation(completion, context)
            }
            // Kotlin's intrinsic check that block can be treated as a two-argument function runs
            // before the call, so a block of another arity fails at this check instead of inside
            // invoke.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)
            // input and the wrapped continuation are the two arguments, and the block's return
            // value goes back to the caller unchanged.
            return block.invoke(input, wrapped)
        }

        @JvmStatic
        fun updateDataStore(
            dataStore: DataStore,
            transform: ReceiverFunction,
            continuation: SuspendContinuation
        ): Any? {
            // transform is wrapped in an UpdateDataAction, and whatever updateData returns for
            // this continuation is passed straight back.
            return dataStore.updateData(UpdateDataAction(transform, null, 1), continuation)
        }

        @JvmStatic
        fun getFirebaseAuth(authArgs: AuthArgs): FirebaseAuth {
            val appName = authArgs.appName
            // The instance comes from hf.k for the app name in authArgs. The steps below act only
            // on optional values.
            val firebaseAuth = hf.k(appName)

            val accessGroup = authArgs.userAccessGroup

            // An access group is applied only when authArgs carries one.
            if (accessGroup != null) {
                firebaseAuth.g(accessGroup)
            }

            // A domain registered earlier for this app name in
            // FlutterFirebasePlugin.customAuthDomain is passed to f first. A customAuthDomain in
            // authArgs is passed to f after it, so with both present f is called twice and the
            // per-call value comes last.
            val registeredDomain = FlutterFirebasePlugin.customAuthDomain.get(appName)

            if (registeredDomain != null) {
                firebaseAuth.f(registeredDomain)
            }

            val customAuthDomain = authArgs.customAuthDomain
            if (customAuthDomain != null) {
                firebaseAuth.f(customAuthDomain)
            }

            return firebaseAuth
        }

        @JvmStatic
        fun parseEmailLink(email: String, link: String?): SettingsData? {
            // A null or empty link counts as not a link, with no parsing.
            val isLink = if (TextUtils.isEmpty(link)) {
                false
            } else {
                val operations = EmailLinkParser.OPERATIONS
                // link is known to be non-empty here, so this precondition passes.
                Preconditions.checkNotEmpty(link)
                val parser: EmailLinkParser? =
                    try {
                        // A link that the parser rejects with IllegalArgumentException gives a
                        // null parser and so counts as not a link. Other exceptions propagate.
                        EmailLinkParser(link)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                // Operation code 4 marks a sign-in link; unknown operations count as 3.
                parser != null &&
                    (if (operations.containsKey(parser.operation)) operations.get(parser.operation) as Int else 3) == 4
            }
            return if (isLink) {
                // Only email and link are filled in. The other fields are null and the flag is
                // false.
                SettingsData(email, null, link, null, false)
            } else {
                // An invalid link produces a log entry and a null result instead of an exception.
                AuthLog.log(
                    "Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function"
                )
                null
            }
        }
    }
}
