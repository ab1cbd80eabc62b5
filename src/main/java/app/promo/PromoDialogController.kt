/*
 * One class serves several unrelated roles, and the constructor that filled its five untyped
 * fields decides which role an instance plays. Each method casts those fields back to the types it
 * expects, so a method only works on an instance built with the matching field layout. The
 * activity constructor builds, themes and wires a promo-code dialog. onSuccess and onFailure
 * report signal-generation outcomes to a QueryInfoCallback and a trace event. postMessage makes a
 * raw custom tabs binder call, send encodes and schedules a transport event, build produces
 * ClientSettings, and onCancel finishes a cancelled fragment animation.
 */
package app.promo

import android.accounts.Account
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings

import callbacks.PromoListener

import client.ClientConfig as AdsConfig

import androidx.collection.ArraySet

import com.google.android.gms.internal.ads.fh
import com.google.android.gms.internal.ads.hi
import com.google.android.gms.internal.ads.kh
import databinding.PromoDialogBinding
import com.google.android.material.card.MaterialCardView
import com.google.common.util.concurrent.FutureCallback

import common.ClientSettings

import core.ScheduleCallback

import customtabs.CustomTabsServiceProxy
import customtabs.CustomTabsServiceStub
import customtabs.ICustomTabsCallback
import customtabs.ICustomTabsService

import wrappers.InstanceWrapper as ObjectWrapper

import fragment.AnimationInfo
import fragment.FragmentManager
import fragment.Operation

import java.util.HashMap

import listeners.PromoTextWatcher
import listeners.RedeemClickListener

import org.json.JSONException
import org.json.JSONObject

import os.CancelListener

import runtime.EncodedPayload
import runtime.EventInternal
import runtime.TransportContext
import runtime.TransportInternal
import runtime.TransportRuntime

import scheduling.DefaultScheduler

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity

import services.AdServices

import signals.QueryInfoCallback
import signals.SignalGenerator
import signals.SignalRequestParcel
import signals.SignalResult
import signals.SignalTraceEvent

import signin.SignInOptions

import logging.AdLog
import support.ScheduleTask

import time.Clock

import transport.Encoding
import transport.Event
import transport.Priority
import transport.Transformer

/**
 * Multi-purpose holder: what the five fields contain depends on the constructor
 * that created the instance.
 */
class PromoDialogController : CancelListener, FutureCallback<Any?> {
    /**
     * Holds the dialog's view binding, the SignalGenerator for signal callbacks, the
     * TransportInternal in send, an optional PendingIntent session id in postMessage, and
     * SignInOptions for build. On the request instance made inside send, it holds the Encoding.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Holds the activity context for the dialog, the ObjectWrapper for signal callbacks, the lock
     * object for postMessage, the TransportContext for send, the Account for build, and the
     * animated View for onCancel.
     */
    @JvmField
    var mContext: Any? = null

    /**
     * Holds the fixed code string in the dialog role, the SignalRequestParcel, the
     * ICustomTabsService, the transport name in send, the ArraySet for build, and the container
     * ViewGroup for onCancel.
     */
    @JvmField
    var promoCode: Any? = null

    /**
     * Holds the PromoListener, the QueryInfoCallback, the ICustomTabsCallback, the Encoding in
     * send, a String for build, and the AnimationInfo for onCancel.
     */
    @JvmField
    var apiInterface: Any? = null

    /**
     * Holds the Dialog, the SignalTraceEvent, the ComponentName, the Transformer in send, a String
     * for build, and the Operation named in the onCancel log.
     */
    @JvmField
    var dialog: Any? = null

    /**
     * Any variant other than 7 leaves all five fields null. send uses variant 3 to get an empty
     * request object and then fills it field by field.
     */
    constructor(variant: Int) {
        if (variant != 7) {
            return
        }
        // With variant 7, build() later passes SignInOptions.DEFAULT and nulls for the other
        // fields.
        binding = SignInOptions.DEFAULT
    }

    constructor(service: ICustomTabsService, callback: ICustomTabsCallback, name: ComponentName) {
        // A fresh object that serves only as the monitor in postMessage, so concurrent postMessage
        // calls on this instance run one at a time.
        mContext = Any()
        promoCode = service
        apiInterface = callback
        dialog = name
        // A null binding means postMessage adds no session id extra to its bundle.
        binding = null
    }

    constructor(binding: Any?, mContext: Any?, promoCode: Any?, apiInterface: Any?, dialog: Any?) {
        this.binding = binding
        this.mContext = mContext
        this.promoCode = promoCode
        this.apiInterface = apiInterface
        this.dialog = dialog
    }

    /**
     * The variant argument is ignored. Argument order differs from the five-argument constructor:
     * inflateApplyBoth uses this one to store the root in mContext and the apply button in
     * promoCode.
     */
    constructor(mContext: Any?, promoCode: Any?, apiInterface: Any?, dialog: Any?, binding: Any?, variant: Int) {
        this.mContext = mContext
        this.promoCode = promoCode
        this.apiInterface = apiInterface
        this.dialog = dialog
        this.binding = binding
    }

    /**
     * Builds the promo dialog: it inflates the layout, checks that every required child exists,
     * replaces the code field with a themed copy, applies the light colours and attaches listeners
     * that receive this controller.
     */
    constructor(mContext: SciFiSubscribeActivity, apiInterface: PromoListener) {
        this.mContext = mContext
        promoCode = "SCIFI23452"
        this.apiInterface = apiInterface
        val dialog = Dialog(this.mContext as Context)
        this.dialog = dialog
        // The view is inflated with no parent and is attached to the dialog only by setContentView
        // below.
        val view = dialog.layoutInflater.inflate(R.layout.promo_dialog_view, null, false)
        // Each missing child throws a NullPointerException naming its resource id, so a layout and
        // id mismatch fails at construction rather than at first use.
        val mBtnApply: TextView = ViewBindings.findChildViewById(view, R.id.btn_apply)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_apply))
        val mDescView: TextView = ViewBindings.findChildViewById(view, R.id.descView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descView))
        val mEdtPromoCode: EditText = ViewBindings.findChildViewById(view, R.id.edtPromoCode)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edtPromoCode))
        val mErrorView: TextView = ViewBindings.findChildViewById(view, R.id.errorView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorView))
        val mIvClose: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.ivClose)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose))
        // The root view is itself the card, so it is passed as both rootView and cardView.
        val mCardView: MaterialCardView = view as MaterialCardView
        val mTxtTitle: TextView = ViewBindings.findChildViewById(view, R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        binding = PromoDialogBinding(mCardView, mBtnApply, mDescView, mEdtPromoCode, mErrorView, mIvClose, mCardView, mTxtTitle)
        val viewBinding = binding as PromoDialogBinding
        // The window background is made transparent so the window paints nothing behind the card.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(viewBinding.rootView as MaterialCardView)

        // Swap the inflated field for one built with the light promo theme
        val oldEt = viewBinding.edtPromoCode as EditText
        // A theme reaches only views created with the wrapped context, so the field is recreated
        // rather than restyled. Its text, layout params, id and background are copied first so the
        // copy keeps the original's state.
        val editable = oldEt.text
        val layoutParams = oldEt.layoutParams
        val parentView = oldEt.parent as ViewGroup
        parentView.removeView(oldEt)
        val contextWrapper: Context =
            ContextThemeWrapper(this.mContext as Context, R.style.EditTextTheme_Promo_light)

        val newEditText = EditText(contextWrapper)
        newEditText.layoutParams = layoutParams
        newEditText.text = editable
        // Keeping the id keeps lookups by R.id.edtPromoCode working. viewBinding.edtPromoCode
        // still refers to the removed view, so code that needs the live field must use
        // newEditText.
        newEditText.id = oldEt.id
        newEditText.background = oldEt.background
        // addView appends, so the new field becomes the parent's last child, not necessarily at
        // the old field's position.
        parentView.addView(newEditText)
        newEditText.hint = "Enter code here..."
        newEditText.setHintTextColor(
            ContextCompat.getColor(
                this.mContext as Context,
                R.color.promotion_desc_hint
            )
        )
        newEditText.typeface = ResourcesCompat.getFont(this.mContext as Context, R.font.inter_medium)
        newEditText.setSingleLine()
        newEditText.setTextColor(
            ContextCompat.getColor(this.mContext as Context, R.color.promotion_edt_light)
        )
        (viewBinding.cardView as MaterialCardView).setCardBackgroundColor(
            ContextCompat.getColor(
                this.mContext as Context,
                R.color.promotion_bg_light
            )
        )

        (viewBinding.txtTitle as TextView).setTextColor(
            ContextCompat.getColor(this.mContext as Context, R.color.promotion_title_light)
        )
        (viewBinding.ivClose as AppCompatImageView).setColorFilter(
            ContextCompat.getColor(this.mContext as Context, R.color.promotion_close_light),
            PorterDuff.Mode.SRC_IN
        )

        (viewBinding.descView as TextView).setTextColor(
           ContextCompat.getColor(this.mContext as Context, R.color.promotion_desc_hint)
        )

        (viewBinding.btnApply as TextView).setBackgroundResource(R.drawable.redeem_btn_light)
        (viewBinding.btnApply as TextView).isEnabled = false

        // Apply starts disabled and nothing in this constructor enables it. The text watcher,
        // close listener and redeem listener all receive this controller, and the redeem listener
        // also gets the live field directly.
        newEditText.addTextChangedListener(PromoTextWatcher(this))
        (viewBinding.ivClose as AppCompatImageView).setOnClickListener(clicks.SharedClickListener(4, this))
        (viewBinding.btnApply as TextView).setOnClickListener(RedeemClickListener(newEditText, 0, this))
    }

    /**
     * If flag T6 is true, the failure is passed to recordException; otherwise it goes to
     * reportException under the same tag. When tracing is on and a tracker exists, the trace event
     * is marked failed and flushed. The callback is then given an error message.
     */
    override fun onFailure(e: Throwable) {
        val message = e.message
        val flag: fh = kh.T6
        if (AdsConfig.instance.flags.get(flag) as Boolean) {
            AdServices.instance.crashReporter.recordException("SignalGeneratorImpl.generateSignals", e)
        } else {
            AdServices.instance.crashReporter.reportException("SignalGeneratorImpl.generateSignals", e)
        }
        val tracker = SignalGenerator.createTracker(mContext as ObjectWrapper?, promoCode as SignalRequestParcel?)
        if (hi.e.j() as Boolean && tracker != null) {
            val event = dialog as SignalTraceEvent
            event.setError(e)
            event.setSuccess(false)
            tracker.add(event)
            tracker.clear()
        }
        try {
            // Messages are prefixed, for example "timeout" becomes "Internal error. timeout" and a
            // null message becomes "Internal error. null". Only the exact unsupported-format
            // message passes through unchanged.
            val errorMessage = if ("Unknown format is no longer supported." != message) "Internal error. $message"
            else message
            (apiInterface as QueryInfoCallback).onError(errorMessage)
        } catch (e1: RemoteException) {
            // A RemoteException from the callback is only logged and never propagates.
            AdLog.logException("", e1)
        }
    }

    /**
     * Writes the binder call by hand: interface token, callback binder (null when there is no
     * callback), the message, 1 to mark that a bundle follows, then the bundle, sent as
     * transaction 8. It requires mContext to be non-null and promoCode to be a
     * CustomTabsServiceProxy, or the cast throws.
     */
    fun postMessage(message: String?) {
        val bundle = Bundle()
        val sessionId = binding as PendingIntent?
        if (sessionId != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
        }
        synchronized(mContext!!) {
            try {
                val service = promoCode as ICustomTabsService?
                val callback = apiInterface as ICustomTabsCallback?
                val proxy = service as CustomTabsServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
                    data.writeStrongBinder(callback?.asBinder())
                    data.writeString(message)
                    data.writeInt(1)
                    bundle.writeToParcel(data, 0)
                    if (!proxy.remote.transact(8, data, reply, 0)) {
                        CustomTabsServiceStub.defaultFlag
                    }
                    // readException rethrows an exception the remote side reported; the int result
                    // is read and discarded.
                    reply.readException()
                    reply.readInt()
                } finally {
                    // Both parcels are recycled whether or not the transaction succeeded.
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                // A RemoteException ends the call silently, so the caller cannot tell whether the
                // message was delivered.
                return
            }
        }
    }

    /**
     * The generator is marked as having generated before any checks run. If flag O6 is false, the
     * callback gets an error and the trace is flushed here. Otherwise a null result yields
     * onSuccess(null, null, null), and bad JSON or an empty request id yields onError. Valid
     * results get their extras augmented before onSuccess is called.
     */
    override fun onSuccess(value: Any?) {
        val wrapper = mContext as ObjectWrapper?
        val result = value as SignalResult?
        val tracker = SignalGenerator.createTracker(wrapper, promoCode as SignalRequestParcel?)
        (binding as SignalGenerator).generated.set(true)
        val flag: fh = kh.O6
        // This disabled path returns before the outer try, so the finally below does not flush its
        // trace a second time.
        if (!(AdsConfig.instance.flags.get(flag) as Boolean)) {
            try {
                (apiInterface as QueryInfoCallback).onError("QueryInfo generation has been disabled.")
            } catch (e: RemoteException) {
                AdLog.logWarning("QueryInfo generation has been disabled." + e.toString())
            }
            if (!(hi.e.j() as Boolean) || tracker == null) {
                return
            }
            val event = dialog as SignalTraceEvent
            event.setMessage("QueryInfo generation has been disabled.")
            event.setSuccess(false)
            tracker.add(event)
            tracker.clear()
            return
        }
        try {
            try {
                if (result == null) {
                    (apiInterface as QueryInfoCallback).onSuccess(null, null, null)
                    (dialog as SignalTraceEvent).setSuccess(true)
                    return
                }
                val json: JSONObject
                try {
                    // requestJson must parse as a JSON object. On failure the callback gets
                    // onError, the trace event is marked failed, and the exception is reported
                    // before returning.
                    json = JSONObject(result.requestJson)
                } catch (e: JSONException) {
                    AdLog.logError("Failed to create JSON object from the request string.")
                    (apiInterface as QueryInfoCallback).onError("Internal error for request JSON: " + e.toString())
                    val event = dialog as SignalTraceEvent
                    event.setError(e)
                    event.setSuccess(false)
                    AdServices.instance.crashReporter.reportException("SignalGeneratorImpl.generateSignals.onSuccess", e)
                    return
                }
                // optString with a "" default treats a missing request_id and an empty one alike,
                // and both end in onError.
                if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                    AdLog.logError("The request ID is empty in request JSON.")
                    (apiInterface as QueryInfoCallback).onError("Internal error: request ID is empty in request JSON.")
                    val event = dialog as SignalTraceEvent
                    event.setMessage("Request ID empty")
                    event.setSuccess(false)
                    return
                }
                val extras = result.extras
                val generator = binding as SignalGenerator
                // The counter is added only when appendCounter is set, extras exist and the key
                // reads as -1. For example, with the counter at 5 and no key, 5 is stored. A key
                // already holding -1 is also treated as absent and overwritten.
                if (generator.appendCounter && extras != null && extras.getInt(generator.counterKey, -1) == -1) {
                    val counterGenerator = binding as SignalGenerator
                    extras.putInt(counterGenerator.counterKey, counterGenerator.counter.get())
                }
                val agentGenerator = binding as SignalGenerator
                // The user agent is added only when appendUserAgent is set and the key is empty.
                // It is created once and cached on the generator, so later results reuse the same
                // string.
                if (agentGenerator.appendUserAgent && extras != null && TextUtils.isEmpty(extras.getString(agentGenerator.userAgentKey))) {
                    if (TextUtils.isEmpty((binding as SignalGenerator).userAgent)) {
                        val target = binding as SignalGenerator
                        target.userAgent = AdServices.instance.util.createUserAgent(target.context, target.versionInfo.version)
                    }
                    val source = binding as SignalGenerator
                    extras.putString(source.userAgentKey, source.userAgent)
                }
                (apiInterface as QueryInfoCallback).onSuccess(result.token, result.requestJson, extras)
                (dialog as SignalTraceEvent).setSuccess(true)
            } catch (e: RemoteException) {
                // A RemoteException from the callback marks the trace event failed, logs it and
                // reports it; it is not rethrown.
                val event = dialog as SignalTraceEvent
                event.setError(e)
                event.setSuccess(false)
                AdLog.logException("", e)
                AdServices.instance.crashReporter.reportException("SignalGeneratorImpl.generateSignals.onSuccess", e)
            }
        } finally {
            // This runs for every exit past the O6 check, including the null-result, JSON-error
            // and empty-id returns, so each of those outcomes is traced once.
            if (hi.e.j() as Boolean && tracker != null) {
                tracker.add(dialog as SignalTraceEvent)
                tracker.clear()
            }
        }
    }

    /**
     * Checks the four inputs for null, copies them into a fresh request object, and derives a
     * TransportContext with DEFAULT priority that keeps the backend name and extras. It then
     * stamps an event with both runtime clocks, encodes the payload through the transformer, and
     * hands a ScheduleTask to the scheduler's executor.
     */
    @Suppress("UNCHECKED_CAST")
    fun send(event: Event<*>) {
        val callback = ScheduleCallback(9)
        val transport = binding as TransportInternal
        // Variant 3 yields an instance with every field null, which is then used as a plain
        // record.
        val request = PromoDialogController(3)
        val transportContext = mContext as TransportContext?
            ?: throw NullPointerException("Null transportContext")
        request.mContext = transportContext
        request.apiInterface = event
        val transportName = promoCode as String?
            ?: throw NullPointerException("Null transportName")
        request.promoCode = transportName
        val transformer = dialog as Transformer<Any?, Any?>?
            ?: throw NullPointerException("Null transformer")
        request.dialog = transformer
        val encoding = apiInterface as Encoding?
            ?: throw NullPointerException("Null encoding")
        request.binding = encoding
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        val requestContext = request.mContext as TransportContext
        val requestName = request.promoCode as String
        val requestEvent = request.apiInterface as Event<*>
        val requestTransformer = request.dialog as Transformer<Any?, Any?>
        val requestEncoding = request.binding as Encoding
        val runtime = transport as TransportRuntime
        val priority = Priority.DEFAULT
        val contextBuilder = TransportContext.builder()
        contextBuilder.setBackendName(requestContext.backendName)
        contextBuilder.setPriority(priority)
        contextBuilder.extras = requestContext.extras
        val prioritizedContext = contextBuilder.build()
        val eventBuilder = EventInternal.Builder(3)
        eventBuilder.autoMetadata = HashMap<String, String>()
        // Event time and uptime are read at send time, not when the event was created.
        eventBuilder.eventMillis = (runtime.eventClock as Clock).getTime()
        eventBuilder.uptimeMillis = (runtime.uptimeClock as Clock).getTime()
        eventBuilder.setTransportName(requestName)
        // The transformer's output is cast to ByteArray, so a transformer returning any other type
        // throws a ClassCastException here.
        eventBuilder.setEncodedPayload(EncodedPayload(requestEncoding, requestTransformer.apply(requestEvent.payload) as ByteArray))
        eventBuilder.code = null
        val eventInternal: EventInternal = eventBuilder.build()
        val scheduler = runtime.scheduler as DefaultScheduler
        val task = ScheduleTask(scheduler, prioritizedContext, callback, eventInternal, 1)
        // Delivery runs on the executor, so send returns before the event is stored or sent and
        // reports no outcome to its caller.
        scheduler.executor.execute(task)
    }

    /**
     * Maps fields to ClientSettings arguments in order; the third argument is always null, and
     * each cast accepts a null field.
     */
    fun build(): ClientSettings {
        return ClientSettings(
            mContext as Account?,
            promoCode as ArraySet<*>?,
            null,
            apiInterface as String?,
            dialog as String?,
            binding as SignInOptions?
        )
    }

    /**
     * Clears the view's animation and calls endViewTransition so the container stops keeping the
     * view for the transition. It then marks the animation info complete. The log is written only
     * when FragmentManager logging at level 2 (Log.VERBOSE) is enabled.
     */
    override fun onCancel() {
        (mContext as View).clearAnimation()
        (promoCode as ViewGroup).endViewTransition(mContext as View)
        (apiInterface as AnimationInfo).complete()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + (dialog as Operation) + " has been cancelled.")
        }
    }

    companion object {
        /**
         * Inflates the two-button dialog and throws if any child is missing. The fields end up as
         * follows: mContext is the root LinearLayout, promoCode the apply button, apiInterface the
         * cancel button, dialog the description and binding the button container.
         */
        @JvmStatic
        fun inflateApplyBoth(inflater: LayoutInflater): PromoDialogController {
            val view = inflater.inflate(R.layout.apply_both_dialog, null, false)
            val btnApply: TextView = ViewBindings.findChildViewById(view, R.id.btn_apply)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_apply))
            val btnCancel: TextView = ViewBindings.findChildViewById(view, R.id.btn_cancel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
            val desc: TextView = ViewBindings.findChildViewById(view, R.id.desc)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.desc))
            val btnContainer: LinearLayout = ViewBindings.findChildViewById(view, R.id.llBtnContainer)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llBtnContainer))
            return PromoDialogController(view as LinearLayout, btnApply, btnCancel, desc, btnContainer, 0)
        }
    }

}
