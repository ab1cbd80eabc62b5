/*
 * Shows a list of watch face URLs passed in by the launching intent. onCreate inflates the layout
 * and looks up six child views in a fixed order. It builds the binding only if all are found, and
 * otherwise throws naming the first one missing. It then requests a native ad, sets up the
 * toolbar, and reads and optionally reverses the URL list. The list and selected URL go to a
 * WatchFaceAdapter, with a layout animation. Back and home presses go to BackPressHelper first,
 * and the activity finishes with result code 0 only if the helper does not handle them.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity

import app.adapter.WatchFaceAdapter
import app.ads.AdManager
import app.ads.AdRequestListener
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import databinding.WatchFaceListBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import navigation.BackPressHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.dispatch.ActivityCallback
import app.listeners.SeeAllWatchFacesHolder
import common.AppPrefs
import androidx.viewbinding.ViewBindings as ViewFinder
import java.util.Collections
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R

class SciFiSeeAllWatchFacesActivity : ActivityCallback() {
    lateinit var context: SciFiSeeAllWatchFacesActivity
    lateinit var binding: WatchFaceListBinding
    lateinit var selectedUrl: String
    @JvmField var urlList: ArrayList<String> = ArrayList<String>()
    lateinit var sharedPreferences: AppPrefs

   
    lateinit var adapter: WatchFaceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_see_all, null, false)
        // Tracks the id of the first child view that could not be found
        var missingId = R.id.appbar
        var created: WatchFaceListBinding? = null
        // Each lookup is nested inside the previous success, so missingId moves forward only past
        // views that exist. For example, if the app bar and ads frame exist but logo_maker does
        // not, missingId stays R.id.logo_maker.
        val appBar = ViewFinder.findChildViewById(view, R.id.appbar) as AppBarLayout?
        if (appBar != null) {
            missingId = R.id.fl_ads
            val adsFrame = ViewFinder.findChildViewById(view, R.id.fl_ads) as FrameLayout?
            if (adsFrame != null) {
                missingId = R.id.logo_maker
                val logoMaker = ViewFinder.findChildViewById(view, R.id.logo_maker) as TextView?
                if (logoMaker != null) {
                    missingId = R.id.rv_watch_faces
                    val watchFaces = ViewFinder.findChildViewById(view, R.id.rv_watch_faces) as RecyclerView?
                    if (watchFaces != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            missingId = R.id.view
                            val innerView = ViewFinder.findChildViewById<android.view.View>(view, R.id.view)
                            if (innerView != null) {
                                created = WatchFaceListBinding(
                                    view as ConstraintLayout,
                                    appBar,
                                    adsFrame,
                                    logoMaker,
                                    watchFaces,
                                    toolbar,
                                    innerView,
                                )
                            }
                        }
                    }
                }
            }
        }
        // created is non-null only when all six lookups succeeded. Otherwise the exception reports
        // the resource name held in missingId.
        binding = created
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId),
            )
        // Both branches of the when give the same root ConstraintLayout, so the value of kind does
        // not change what is shown.
        setContentView(
            when (binding.kind) {
                14 -> binding.rootView as ConstraintLayout
                else -> binding.rootView as ConstraintLayout
            },
        )
        // context must be set before the adapter, the layout animation and onBackPressed read it,
        // since reading a lateinit early throws.
        this.context = this
        AdManager.loadNativeAd(
            this,
            AdRequestListener(this, binding.E as FrameLayout, this, 0),
        )
        setToolbar(binding.G as MaterialToolbar)
        if (toolbarActionBar() != null) {
            toolbarActionBar()!!.enableHomeButton()
        }
        this.sharedPreferences = AppPrefs(this, 22)
        // The "url_list" extra is required, and the !! throws if it is absent. The reversal below
        // changes this same list in place, so the adapter receives the reversed order.
        this.urlList = intent.getStringArrayListExtra("url_list")!!
        if (this.sharedPreferences.isReverseOrder()) {
            Collections.reverse(this.urlList)
        }
        intent.getIntExtra("selected_pos", 0)
        // "selected_url" is also required and throws if missing.
        this.selectedUrl = intent.getStringExtra("selected_url")!!
        // Logs every URL at error level under the tag My_path.
        var i = 0
        while (i < this.urlList.size) {
            Log.e("My_path", "onCreate: " + this.urlList[i])
            i++
        }
        val activityContext = context
        val currentUrl = selectedUrl
        val urls = urlList
        val holder = SeeAllWatchFacesHolder(this@SciFiSeeAllWatchFacesActivity)


        this.adapter = WatchFaceAdapter(activityContext, currentUrl, urls, holder)

        // The animation controller is attached before scheduleLayoutAnimation, so it plays on the
        // list's first layout.
        var    controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_bottom_to_top_animation)
        (binding.F as RecyclerView).layoutAnimation = controller

        this.adapter.urls = urlList
        (binding.F as RecyclerView).scheduleLayoutAnimation()
        (binding.F as RecyclerView).adapter = this.adapter
        // selectedPath is set after the adapter is attached, so notifyDataSetChanged forces the
        // rows to rebind with it.
        adapter.selectedPath = selectedUrl
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the same back handling. The super result is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val helper = BackPressHelper.get(context)
        // If the helper reports the press handled, the activity stays open. If not, it sets code 0
        // with an empty Intent and finishes.
        if (!helper.handle(context, true)) {
            setResult(0, Intent())
            finish()
        }
    }
}
