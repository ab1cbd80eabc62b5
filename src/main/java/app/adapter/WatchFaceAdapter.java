/*
 * Fills a grid of watch-face previews, one per asset folder name in urls, loading each folder's
 * scifi_preview.webp with Glide, center-cropped. When urls is empty, getItemCount reports ten
 * cells and onBindViewHolder leaves them blank. A filled cell gets a New or Pro badge chosen from
 * its name and from AppPrefs.isPremium, and shows its selector only when its entry equals
 * selectedPath. Each card gets an ItemClickListener for its position, which sends the choice back
 * through listener's activity and updates selectedPath.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import databinding.WatchFaceListBinding;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Calendar;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

import common.AppPrefs;

import app.listeners.SeeAllWatchFacesHolder;

import androidx.viewbinding.ViewBindings;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

public final class WatchFaceAdapter extends ItemAdapter {
    public final Context context;
    public String selectedPath;
    public ArrayList<String> urls;
    public final SeeAllWatchFacesHolder listener;
    public final AppPrefs proStatus;

    /**
     * The list and the listener are stored as given; ItemClickListener later reaches the activity
     * through listener.
     */
    public WatchFaceAdapter(Context context, String selectPath, ArrayList<String> allArds, SeeAllWatchFacesHolder listener) {
        super();
        Intrinsics.checkNotNullParameter(allArds, "urlList");

        this.context = context;
        selectedPath = selectPath;
        this.urls = allArds;
        this.listener = listener;
        Calendar.getInstance().getTime();

        proStatus = new AppPrefs(context, 22);
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with the adapter's context, and not attached to the parent, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
        int id = R.id.card_main;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_main);
        if (cardView != null) {
            id = R.id.card_round;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.card_round);
            if (frameLayout != null) {
                id = R.id.img_selector;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_selector);
                if (appCompatImageView != null) {
                    id = R.id.img_watch_face;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.img_watch_face);
                    if (shapeableImageView != null) {
                        id = R.id.lin_pro;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_pro);
                        if (linearLayout != null) {
                            id = R.id.txtTag;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtTag);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout, which is the root type
                                // WatchFaceViewHolder requires.
                                return new WatchFaceViewHolder(new WatchFaceListBinding((ConstraintLayout) view, cardView, frameLayout, appCompatImageView, shapeableImageView, linearLayout, textView));
                            }
                        }
                    }
                }
            }
        }
        // id names the first child that was not found, as in the lookups above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        // With four urls this gives four cells; with none it gives ten placeholder cells.
        return this.urls.size() > 0 ? this.urls.size() : 10;
    }


    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {

        WatchFaceViewHolder watchFaceViewHolder = (WatchFaceViewHolder) holder;
        // With no urls the ten rows stay empty placeholders.
        if (this.urls.isEmpty()) {
            return;
        }
        String path = "file:///android_asset/" + (String) this.urls.get(position) + "/scifi_preview.webp";

        StringBuilder sb2 = new StringBuilder("  path::");
        sb2.append(path);
        Log.d("SciFiWatchBGAdapter", sb2.toString());

        RequestManager requestManager = Glide.with(this.context);
        requestManager.getClass();
        ((RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(path).centerCrop()).into((ShapeableImageView) watchFaceViewHolder.binding.F);


        Object obj = this.urls.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        String str2 = "new";
        // The match is case-sensitive and "new" takes precedence, so "new_pro" is treated as new.
        if (StringsKt.contains(str, str2, false)) {
            // Premium status is read fresh on each bind, so rebinding reflects a change in
            // AppPrefs.
            if (this.proStatus.isPremium()) {

                ((LinearLayout) watchFaceViewHolder.binding.G).setVisibility(View.VISIBLE);
                ((LinearLayout) watchFaceViewHolder.binding.G).setBackgroundResource(R.drawable.new_tag);
                TextView imgStatus = (TextView) watchFaceViewHolder.binding.C;
                imgStatus.setText("New");

            } else {

                ((LinearLayout) watchFaceViewHolder.binding.G).setVisibility(View.VISIBLE);

                ((LinearLayout) watchFaceViewHolder.binding.G).setBackgroundResource(R.drawable.pro_tag);

                TextView imgStatus = (TextView) watchFaceViewHolder.binding.C;
                imgStatus.setText("Pro");

            }
        } else {
            if (StringsKt.contains(str, "pro", false)) {

                // Only non-premium users see a Pro badge here; premium users get no badge.
                if (!this.proStatus.isPremium()) {

                    ((TextView) watchFaceViewHolder.binding.C).setText("Pro");

                    ((LinearLayout) watchFaceViewHolder.binding.G).setBackgroundResource(R.drawable.pro_tag);

                    ((LinearLayout) watchFaceViewHolder.binding.G).setVisibility(View.VISIBLE);

                } else {

                    ((LinearLayout) watchFaceViewHolder.binding.G).setVisibility(View.GONE);

                }
            } else {

                ((LinearLayout) watchFaceViewHolder.binding.G).setVisibility(View.GONE);

            }
        }


        ((CardView) watchFaceViewHolder.binding.B).setOnClickListener(new ItemClickListener(this, position));

        AppCompatImageView ivSelect = (AppCompatImageView) watchFaceViewHolder.binding.E;
        Intrinsics.checkNotNullExpressionValue(ivSelect, "imgSelector");


        // The selector is visible only for an exact match with selectedPath, and hidden otherwise
        // so that recycled cells clear an old mark.
        ivSelect.setVisibility(
                Intrinsics.areEqual(this.selectedPath, this.urls.get(position)) ? View.VISIBLE : View.GONE
        );
    }
}
