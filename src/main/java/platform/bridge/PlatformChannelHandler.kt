/*
 * Packs several unrelated callback roles into one class: the integer `kind` picks the role, and
 * the untyped `value` field holds whatever that role works on. Flutter method calls arrive through
 * `onCall`, which for kind 8 routes platform requests such as clipboard, sound, orientation and
 * system chrome to the `Activity` reached from `value`, and for other kinds answers stylus
 * handwriting queries. WebView messages arrive through `onPostMessage` and start or finish
 * sessions named in a JSON body. Other entry points cover a one-way binder transaction, a
 * reflective window layout listener, renderer attach and detach, a compare-and-set status holder,
 * native ad media clearing and a token continuation. Each method casts `value` to the type its
 * role expects, so the constructor used must match the methods later called.
 */
package platform.bridge

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.view.SoundEffectConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.api.internal.h0_2
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.internal.ads.cx1
import com.google.android.gms.internal.ads.ed
import com.google.android.gms.internal.ads.go
import com.google.android.gms.internal.ads.hu0
import com.google.android.gms.internal.ads.li0
import com.google.android.gms.internal.ads.lu0
import com.google.android.gms.internal.ads.rh
import com.google.android.gms.internal.ads.vt1
import com.google.android.gms.internal.ads.xu1
import com.google.android.gms.internal.ads.yn0
import com.google.android.gms.internal.ads.yv1
import com.google.android.gms.internal.ads.yy
import com.google.android.gms.internal.consent_sdk.b_2
import com.google.android.gms.internal.firebase_auth_api.hf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

import activity.BackAwareActivity

import common.BaseClient
import common.Checks
import common.RequestData

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import channel.CallHandler
import channel.JsonCodec
import channel.Messenger
import proxy.ProxyFactory
import peers.PeerFactory
import state.StateHolder
import symbols.Symbols
import layout.ConsumerHandler
import layout.WindowLayoutRegistration
import callback.LayoutCallback
import callbacks.CompletionListener
import methods.ClipboardFormat
import methods.MethodResult
import service.ServiceClient
import service.ServiceStub
import adsutil.AdsLog
import tokens.TokenResult
import apps.AppLookup
import auth.AuthSession
import scribe.ScribeHost
import engine.EngineMessenger
import handlers.DelegateHandler
import androidx.work.impl.background.systemjob.a_2
import io.flutter.embedding.engine.renderer.j_2
import io.flutter.plugin.platform.f_2
import io.flutter.plugin.platform.n_2

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KClass

import status.InitialStatus
import status.RankedStatus
import status.ReplaceableStatus
import status.StickyStatus
import status.Status

import embedding.BackCallbackHost
import embedding.RenderHost
import embedding.RendererSurface

/**
 * Implements every role's interface at once, so only the methods that match the instance's `kind`
 * and `value` type can run without a cast failure.
 */
class PlatformChannelHandler : WebMessageListenerBoundaryInterface,
        k_2<Any?, Any?>,
        CallHandler,
        Continuation<Any?, Any?>,
        CompletionListener,
        RendererSurface {

    // Selects which of the handler roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Role-dependent payload: a `ConcurrentHashMap` for kind 5, a `StateHolder` for kind 15, an
     * `AtomicBoolean` for the `Boolean` constructor, the given object for the two-argument
     * constructor, and null otherwise.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind

        // Only kinds 5 and 15 get a payload here; every other kind leaves `value` null until it is
        // assigned later, as `onPostMessage` does for its kind 4 port wrappers.
        when (kind) {
            5 -> {
                value = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            15 -> {
                // Starts the holder at `InitialStatus`, the state `updateStatus` will always
                // replace on the first call.
                value = StateHolder(InitialStatus.INSTANCE)
            }
            else -> {}
        }
    }

    /**
     * Takes any payload as is; the caller must pair it with the `kind` whose methods cast it.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(flag: Boolean) {
        this.kind = 2
        this.value = AtomicBoolean(flag)
    }

    /**
     * Kind 7 keeps `value` null and passes a `vt1` wrapper of this instance to the `b_2` object
     * built for the "flutter/keyboard" name with the JSON codec.
     */
    constructor(messenger: Messenger) {
        this.kind = 7
        val call = vt1(this)
        b_2(messenger, "flutter/keyboard", JsonCodec.INSTANCE, null, 22)
                .x(call)
    }

    /**
     * Kind 10 does the same for "flutter/spellcheck", handing over a `DelegateHandler` that wraps
     * this instance with selector 12.
     */
    constructor(messenger: EngineMessenger) {
        this.kind = 10
        val handler = DelegateHandler(this, 12)
        b_2(messenger, "flutter/spellcheck", JsonCodec.INSTANCE, null, 22)
                .x(handler)
    }

    /**
     * Completes a pending Flutter method call held in `value` with a null success.
     */
    override fun onComplete() {
        val result = value as MethodResult
        result.success(null)
    }

    /**
     * Sends the `RequestData` in `value` as a one-way binder call to the client's service, then
     * completes `sessionTask` with null.
     */
    override fun accept(value1: Any?, value2: Any?) {
        val client: BaseClient = value1 as ServiceClient
        val sessionTask = value2 as TaskCompletionSource<Void>

        val stub: rh = client.getService() as ServiceStub

        val request = value as RequestData?
        val data = Parcel.obtain()

        // The interface token must come first so the receiving stub accepts the parcel before
        // reading the payload.
        data.writeInterfaceToken(stub.c)

        // A presence flag precedes the payload: 0 means no request follows, while 1 means the
        // request's parcel form follows.
        if (request == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)

            request.writeToParcel(data, 0)
        }

        // The call is one-way with no reply parcel, so nothing is read back. The `finally`
        // recycles the parcel even when `transact` throws, and in that case the task is left unset
        // and the exception propagates.
        try {
            stub.b.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }

        sessionTask.setResult(null)
    }

    /**
     * Registers a window layout listener on `component` by reflection and returns a registration
     * that can undo it; `value` must be a `ClassLoader`.
     */
    fun addLayoutListener(
        component: Any?,
        type: KClass<*>?,
        activity: Activity?,
        callback: LayoutCallback?
    ): WindowLayoutRegistration {
        // Loads `Consumer` through the class loader in `value`, so the proxy implements the
        // interface type that the component's method signature expects.
        val consumerClass = (value as ClassLoader).loadClass(
            "java.util.function.Consumer"
        )

        // Calls coming through the `Consumer` proxy are handled by `ConsumerHandler` with the
        // given type and callback.
        val handler =
            ConsumerHandler(type, callback)
        val consumerProxy =
            Proxy.newProxyInstance(
                value as ClassLoader?,
                arrayOf(consumerClass),
                handler
            )

        // A null component throws NullPointerException here.
        component!!.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass)
            .invoke(component, activity, consumerProxy)

        // Keeps the remove method, the component and this exact proxy together, because removal
        // must pass the same proxy object that was added. A missing method throws
        // `NoSuchMethodException`.
        return WindowLayoutRegistration(
            component.javaClass
                .getMethod("removeWindowLayoutInfoListener", consumerClass),
            component,
            consumerProxy
        )
    }

    /**
     * Before storing the new renderer, passes `host.renderListener` to the outgoing renderer's
     * `g`, the same step `detachRenderer` takes; a null `renderer` simply clears the slot.
     */
    override fun attachRenderer(renderer: j_2?) {
        val host = value as RenderHost

        val current = host.renderer

        if (current != null) {
            current.g(host.renderListener)
        }

        host.renderer = renderer
    }

    /**
     * Reads the holder's state and maps the `Symbols.NULL` sentinel back to a real null, because
     * the holder stores that sentinel in place of null.
     */
    fun currentStatus(): Status? {
        val stateHolder = value as StateHolder

        val state = StateHolder.STATE.get(stateHolder)

        return (if (state === Symbols.NULL) null else state) as Status?
    }

    /**
     * Makes the host view fully transparent before releasing the renderer, then clears the slot so
     * `onResume` will skip it.
     */
    override fun detachRenderer() {
        val host = value as RenderHost
        host.view.setAlpha(0.0f)

        val renderer = host.renderer

        if (renderer != null) {
            renderer.g(host.renderListener)
        }

        host.renderer = null
    }

    /**
     * Answers Flutter method calls: kind 8 handles platform requests through the `yv1` in `value`,
     * and every other kind handles stylus handwriting through a `ScribeHost`. Unknown method names
     * get `notImplemented`.
     */
    override fun onCall(call: vt1, result: MethodResult) {
        when (kind) {
            8 -> {
                val handler = value as yv1
                // With no platform object in `handler.c` the call returns without calling success,
                // error or `notImplemented`, so the caller gets no reply.
                if ((handler.c as n_2?) == null) {
                    return
                }

                val methodName = call.b as String
                val args = call.c

                try {
                    when (methodName) {
                        "SystemSound.play" -> try {
                            val soundType = hf.c(args as String?)
                            val cx = (handler.c as n_2).b as cx1

                            // Only a sound type of 1 plays the click; any other decoded value
                            // still reports success without a sound.
                            if (soundType == 1) {
                                (cx.c as Activity).window.decorView.playSoundEffect(SoundEffectConstants.CLICK)
                            }

                            result.success(null)
                        } catch (e: NoSuchFieldException) {
                            result.error("error", e.message, null)
                        }
                        "HapticFeedback.vibrate" -> try {
                            val feedbackType = hf.b(args as String?)
                            val platform = handler.c as n_2
                            platform.k(feedbackType)
                            result.success(null)
                        } catch (noSuchFieldException: NoSuchFieldException) {
                            result.error("error", noSuchFieldException.message, null)
                        }
                        "Clipboard.setData" -> {
                            // `args` must be a JSON object with a "text" key. A missing key throws
                            // `JSONException`, which the outer catch reports with a "JSON error:"
                            // prefix.
                            val plainText = (args as JSONObject).getString("text")
                            val clipboardManager = (((handler.c as n_2).b as cx1).c as Activity)
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text label?", plainText))

                            result.success(null)
                        }
                        "Clipboard.getData" -> {
                            // A null name passes a null format on, while an unknown name ends the
                            // call with an error before the clipboard is read.
                            val formatName = args as String?
                            val format = if (formatName != null) {

                                try {
                                    ClipboardFormat.fromValue(formatName)
                                } catch (noSuchFieldException: NoSuchFieldException) {
                                    result.error(
                                        "error",
                                        "No such clipboard content format: " + formatName,
                                        null
                                    )
                                    return
                                }
                            } else {
                                null
                            }

                            val charSequence = (handler.c as n_2).c(format)

                            // Replies with {"text": …} when content was returned and with null
                            // otherwise, so the caller can tell an empty clipboard from empty
                            // text.
                            if (charSequence != null) {
                                val clipboardData = JSONObject()
                                clipboardData.put("text", charSequence)
                                result.success(clipboardData)
                            } else {
                                result.success(null)
                            }
                        }
                        "Clipboard.hasStrings" -> {
                            val clipboardManager = (((handler.c as n_2).b as cx1).c as Activity)
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                            var hasStrings = false

                            if (clipboardManager.hasPrimaryClip()) {
                                val clipDescription = clipboardManager.getPrimaryClipDescription()

                                if (clipDescription != null) {
                                    hasStrings = clipDescription.hasMimeType("text/*")
                                }
                            }

                            val booleanResponse = JSONObject()
                            booleanResponse.put("value", hasStrings)

                            result.success(booleanResponse)
                        }
                        "SystemNavigator.pop" -> {
                            val activity = ((handler.c as n_2).b as cx1).c as Activity

                            // Activities that handle back themselves get it through their
                            // dispatcher instead of being finished outright.
                            if (activity is BackAwareActivity) {
                                activity.backDispatcher().handleBack()
                            } else {
                                activity.finish()
                            }

                            result.success(null)
                        }
                        "SystemChrome.setPreferredOrientations" -> {
                            try {
                                val orientation = yv1.u(
                                    handler,
                                    args as JSONArray?
                                )

                                (((handler.c as n_2).b as cx1).c as Activity).setRequestedOrientation(orientation)

                                result.success(null)
                            } catch (e: JSONException) {
                                result.error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SystemChrome.setApplicationSwitcherDescription" -> {
                            try {
                                val description = args as JSONObject

                                var primaryColor = description.getInt("primaryColor")

                                // A non-zero color is forced opaque by setting the alpha byte:
                                // 0x00336699 becomes 0xFF336699. Zero stays 0, leaving the color
                                // unset.
                                if (primaryColor != 0) {
                                    primaryColor = primaryColor.or(-0x1000000)
                                }

                                val label = description.getString("label")
                                val activity = ((handler.c as n_2).b as cx1).c as Activity

                                // Below API 28 the older `TaskDescription` constructor is used
                                // with a null icon; on newer versions the description comes from
                                // `a_2.e`.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    activity.setTaskDescription(ActivityManager.TaskDescription(label, null, primaryColor))
                                } else {
                                    activity.setTaskDescription(a_2.e(primaryColor, label))
                                }

                                // Only `JSONException` is caught here, for a missing
                                // "primaryColor" or "label"; a non-object `args` fails its cast
                                // instead.
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SystemChrome.setEnabledSystemUIMode" -> {
                            try {
                                val mode = yv1.w(
                                    handler,
                                    args as String?
                                )

                                (handler.c as n_2).f(mode)

                                result.success(null)
                            } catch (e: JSONException) {
                                result.error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SystemChrome.restoreSystemUIOverlays" -> {
                            ((handler.c as n_2).b as cx1).h()

                            result.success(null)
                        }
                        "SystemChrome.setSystemUIOverlayStyle" -> {
                            try {
                                val style: li0 = yv1.x(
                                    handler,
                                    args as JSONObject?
                                )

                                ((handler.c as n_2).b as cx1).a(style)

                                result.success(null)
                            } catch (e: JSONException) {
                                result.error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SystemChrome.setSystemUIChangeListener" -> {
                            val cx = (handler.c as n_2).b as cx1
                            val decorView = (cx.c as Activity).window.decorView

                            val listener = f_2(cx, decorView)

                            decorView.setOnSystemUiVisibilityChangeListener(listener)

                            result.success(null)
                        }
                        "SystemChrome.setEnabledSystemUIOverlays" -> {
                            try {
                                val overlays = yv1.v(
                                    handler,
                                    args as JSONArray?
                                )

                                (handler.c as n_2).e(overlays)

                                result.success(null)
                            } catch (e: JSONException) {
                                result.error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SystemNavigator.setFrameworkHandlesBack" -> {
                            // `args` must be a non-null `Boolean`; when the activity exposes no
                            // `BackCallbackHost`, the flag is dropped but success is still sent.
                            val booleanValue = args as Boolean

                            val backCallbackHost = ((handler.c as n_2).b as cx1).e_2 as BackCallbackHost?

                            backCallbackHost?.setHandlesBack(booleanValue)

                            result.success(null)
                        }
                        "Share.invoke" -> {
                            val plainText = args as String?

                            val shareContentIntent = Intent()
                            // Sends the text as a plain-text share through the system chooser,
                            // with no chooser title.
                            shareContentIntent.action = "android.intent.action.SEND"
                            shareContentIntent.type = "text/plain"
                            shareContentIntent.putExtra(Intent.EXTRA_TEXT, plainText)

                            val cx = (handler.c as n_2).b as cx1
                            (cx.c as Activity).startActivity(Intent.createChooser(shareContentIntent, null))

                            result.success(null)
                        }
                        else -> {
                            result.notImplemented()
                        }
                    }
                } catch (e: JSONException) {
                    // Catches JSON failures from branches without their own handler, adding a
                    // "JSON error:" prefix to the message.
                    result.error("error", "JSON error: ${e.message}", null)
                }
            }
            else -> {
                // With no delegate the call returns without any reply, as in the kind 8 branch.
                val delegate = (value as ScribeHost).delegate as xu1?

                if (delegate != null) {
                    when (call.b as String) {
                        "Scribe.isFeatureAvailable" -> {
                            try {
                                // Unlike "Scribe.isStylusHandwritingAvailable", this query answers
                                // false below API 34 instead of reporting an error.
                                val isScribeAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    (delegate.b as InputMethodManager).isStylusHandwritingAvailable
                                } else {
                                    false
                                }

                                result.success(isScribeAvailable)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "Scribe.startStylusHandwriting" -> {
                            // Starting handwriting needs API 33, while the availability check
                            // below needs API 34.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                result.error("error", "Requires API level 33 or higher.", null)
                            } else {
                                try {
                                    (delegate.b as InputMethodManager).startStylusHandwriting(delegate.c as View)

                                    result.success(null)
                                } catch (e: IllegalStateException) {
                                    result.error("error", e.message, null)
                                }
                            }
                        }
                        "Scribe.isStylusHandwritingAvailable" -> {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                result.error("error", "Requires API level 34 or higher.", null)
                            } else {
                                try {
                                    result.success((delegate.b as InputMethodManager).isStylusHandwritingAvailable)
                                } catch (e: IllegalStateException) {
                                    result.error("error", e.message, null)
                                }
                            }
                        }
                        else -> {
                            result.notImplemented()
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the status forward with a compare-and-set loop, retrying whenever another thread
     * changed the state between the read and the write.
     */
    fun updateStatus(status: Status) {
        val stateHolder = value as StateHolder

        while (true) {
            val state = StateHolder.STATE.get(stateHolder)

            val current = if (state === Symbols.NULL) null else state

            var next = current as Status?

            if (next !is ReplaceableStatus) {
                if (next != InitialStatus.INSTANCE) {
                    if (next !is RankedStatus) {
                        if (next !is StickyStatus) {
                            throw ed()
                        }
                    } else if (status.rank > next.rank) {
                        next = status
                    }
                } else {
                    next = status
                }
            } else {
                next = status
            }

            // Nulls are stored as the `Symbols.NULL` sentinel on both sides. Writing back an
            // unchanged status still goes through the CAS, so it only succeeds if nothing moved in
            // between.
            if (stateHolder.compareAndSet(current ?: Symbols.NULL, next ?: Symbols.NULL)) {
                return
            }
        }
    }

    /**
     * Lists the WebView message-listener features this listener accepts: plain listener delivery
     * and array-buffer payloads.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Passes null to the ad view's delegate through `q2`. A missing delegate does nothing, and a
     * `RemoteException` is logged rather than rethrown.
     */
    fun clearMediaContent() {
        val adView = value as NativeAdView

        val delegate: go? = adView.b

        if (delegate == null) {
            return
        }

        try {
            delegate.q2(null)
        } catch (e: RemoteException) {
            AdsLog.error("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * Turns a WebView message into a session command; `value` must be a `yn0` whose `b` is the
     * `lu0` session service.
     */
    override fun onPostMessage(
        view: WebView?,
        messagePayloadInvocation: InvocationHandler,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxyInvocation: InvocationHandler,
    ) {
        // The raw invocation handlers are turned into typed boundary proxies before any message
        // field can be read.
        val boundaryMessage = ProxyFactory
            .create(WebMessageBoundaryInterface::class.java, messagePayloadInvocation) as WebMessageBoundaryInterface

        val ports = boundaryMessage.ports

        val webMessagePorts = arrayOfNulls<PlatformChannelHandler>(ports.size)

        for (index in ports.indices) {
            val invocationHandler = ports[index]

            // Each incoming port is wrapped in a new kind 4 instance whose `value` is the port's
            // boundary proxy.
            webMessagePorts[index] = PlatformChannelHandler(4).also {
                it.value = ProxyFactory
                    .create(WebMessagePortBoundaryInterface::class.java, invocationHandler) as WebMessagePortBoundaryInterface
            }
        }

        // With typed payloads available, strings (type 0) and array buffers (type 1) are unpacked
        // and any other type is dropped. Without them, the message's `data` is taken as a string.
        val message: h0_2? = if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val payload = ProxyFactory
                .create(WebMessagePayloadBoundaryInterface::class.java, boundaryMessage.messagePayload) as WebMessagePayloadBoundaryInterface

            when (payload.type) {
                0 -> h0_2(15, payload.asString)
                1 -> h0_2(payload.asArrayBuffer)
                else -> null
            }
        } else {
            h0_2(15, boundaryMessage.data)
        }

        // Messages of an unknown payload type end here silently.
        if (message == null) {
            return
        }

        val replyProxy: IsomorphicObjectBoundaryInterface = ProxyFactory
            .create(JsReplyProxyBoundaryInterface::class.java, replyProxyInvocation) as JsReplyProxyBoundaryInterface

        val peer = replyProxy.getOrCreatePeer(PeerFactory(replyProxy, 2)) as JsReplyProxy

        val sessionService = (value as yn0).b as lu0

        val dataType = message.b

        // Any message whose type field `b` is not 0 throws `IllegalStateException`, so only string
        // messages reach the JSON step.
        if (dataType != 0) {
            throw IllegalStateException(
                "Wrong data accessor type detected. " + (
                        when (dataType) {
                            0 -> "String"
                            1 -> "ArrayBuffer"
                            else -> "Unknown"
                        }
                        ) + " expected, but got " + "String"
            )
        }

        val text = message.c as String

        // Expects {"method": …, "data": {"adSessionId": …}}. Methods other than "startSession" and
        // "finishSession" are ignored, and malformed JSON is logged rather than thrown.
        try {
            val json = JSONObject(text)
            val action = json.getString("method")

            val adSessionId = json
                .getJSONObject("data")
                .getString("adSessionId")

            if (action == "startSession") {
                sessionService.a(adSessionId)
            } else if (action == "finishSession") {
                // Finishing an unknown session id is a no-op. A known session has `c()` called and
                // is then removed, so a repeated finish does nothing.
                val sessionManager = sessionService.d
                val session = sessionManager[adSessionId] as hu0?

                if (session != null) {
                    session.c()
                    sessionManager.remove(adSessionId)
                }
            }
        } catch (e: JSONException) {
            yy.k("Error parsing JS message in JavaScriptSessionService.", e)
        }
    }

    /**
     * Passes `host.renderListener` to the current renderer's `a`, the counterpart of the `g` call
     * made on detach or swap; with no renderer it does nothing.
     */
    override fun onResume() {
        val host = value as RenderHost

        if (host.renderer == null) {
            return
        }

        host.renderer!!.a(host.renderListener)
    }

    /**
     * Continuation that takes the token from the finished task and hands it, for the app named in
     * the `AuthSession` held in `value`, to that app's auth instance.
     */
    override fun then(task: Task<Any?>): Any? {
        // Reading `task.result` throws if the task failed or is not yet complete, so the failure
        // reaches the continuation's caller.
        val tokenResult = task.result as TokenResult

        val firebaseAuth =
                FirebaseAuth.getInstance(AppLookup.forName((value as AuthSession).appName))

        val token = tokenResult.token

        // The token is checked by `Checks.checkNotEmpty` before it is used.
        Checks.checkNotEmpty(token)

        return firebaseAuth.k(token, null)
    }
}
