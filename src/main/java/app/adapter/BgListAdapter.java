/*
 * Shows a list of background previews, one per asset folder name in urls, each loaded with Glide
 * from that folder's scifi_preview.webp inside the app assets. setUrls and setSelectedUrl replace
 * the adapter's state and call notifyDataSetChanged, so every visible row is rebound with the new
 * data. Position 3 is laid out differently: it shows a single text view and hides the images, the
 * tag text and the badge layout. Every other row picks a New or Pro badge from the folder name and
 * isPremium, and shows its selector image only when its entry equals selectedUrl. On every row the
 * preview gets a ClickHandler built with this adapter and holder, and the text view gets a
 * SharedClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.WatchFaceListBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import clicks.SharedClickListener;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

import clicks.ClickHandler;

import app.listeners.ActivityHolder;

import androidx.viewbinding.ViewBindings;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

public final class BgListAdapter extends ItemAdapter {
    /**
     * Read on each bind to choose between the New and Pro badge; assigning it directly does not
     * rebind, so the rows change only on the next notify or scroll.
     */
    public boolean isPremium;
    /**
     * Compared by equality with each entry; a null value matches no row, because a null entry
     * already fails the check in onBindViewHolder.
     */
    public String selectedUrl;
    public ActivityHolder listener;
    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until setUrls supplies a list.
     */
    public ArrayList<String> urls;


    public BgListAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.urls = new ArrayList<>();
        this.context = context;
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.bg_list_adapter, recyclerView, false);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // below names that view. For example, if ivSelect is absent the message names
        // R.id.ivSelect.
        int id = R.id.ivPreview;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPreview);
        if (imageView != null) {
            id = R.id.ivSeeAll;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ivSeeAll);
            if (textView != null) {
                id = R.id.ivSelect;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelect);
                if (imageView2 != null) {
                    id = R.id.lin_pro;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_pro);
                    if (linearLayout != null) {
                        id = R.id.txtTag;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTag);
                        if (textView2 != null) {
                            id = R.id.watchView;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.watchView);
                            if (linearLayout2 != null) {
                                return new BgViewHolder(new WatchFaceListBinding((FrameLayout) view, imageView, textView, imageView2, linearLayout, textView2, linearLayout2, 15));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required children is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final int getItemCount() {
        return this.urls.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        BgViewHolder bgViewHolder = (BgViewHolder) holder;
        Object obj = this.urls.get(position);
        // A null entry in urls throws here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        Log.d("app", "url  :: " + str);
        // Index 3 of urls is logged but never shown as a preview, so with six entries only five
        // previews appear. Recycled views must have every visibility set in both branches, or a
        // row would keep the look of the position it last showed.
        if (position == 3) {
            ((TextView) bgViewHolder.binding.C).setVisibility(View.VISIBLE);
            ((ImageView) bgViewHolder.binding.D).setVisibility(View.GONE);
            ((ImageView) bgViewHolder.binding.B).setVisibility(View.GONE);
            ((TextView) bgViewHolder.binding.F).setVisibility(View.GONE);
            ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.GONE);
        } else {
            ((TextView) bgViewHolder.binding.C).setVisibility(View.GONE);
            // A row last bound at position 3 had its preview and tag hidden.
            ((ImageView) bgViewHolder.binding.B).setVisibility(View.VISIBLE);
            ((TextView) bgViewHolder.binding.F).setVisibility(View.VISIBLE);
            // Holds the tag text view in both badge cases under "new".
            TextView imgStatus;
            // The match is case-sensitive, and "new" is checked before "pro". So "pro_new_2" gets
            // New when isPremium is true and Pro when it is false, while "NEW_1" matches neither
            // and gets no badge.
            if (StringsKt.contains(str, "new", false)) {
                if (this.isPremium) {

                    ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.VISIBLE);

                    ((LinearLayout) bgViewHolder.binding.E).setBackgroundResource(R.drawable.new_tag);

                    imgStatus = (TextView) bgViewHolder.binding.F;
                    imgStatus.setText("New");

                } else {

                    ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.VISIBLE);

                    ((LinearLayout) bgViewHolder.binding.E).setBackgroundResource(R.drawable.pro_tag);

                    imgStatus = (TextView) bgViewHolder.binding.F;
                    imgStatus.setText("Pro");

                }
            } else {
                // Only non-premium users see a Pro badge here; premium users get no badge. A
                // hidden badge keeps the text it had before, but it is not visible.
                if (StringsKt.contains(str, "pro", false)) {

                    if (!this.isPremium) {

                        ((TextView) bgViewHolder.binding.F).setText("Pro");

                        ((LinearLayout) bgViewHolder.binding.E).setBackgroundResource(R.drawable.pro_tag);

                        ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.VISIBLE);

                    } else {

                        ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.GONE);

                    }
                } else {

                    ((LinearLayout) bgViewHolder.binding.E).setVisibility(View.GONE);

                }

            }


            String string = "file:///android_asset/" + str + "/scifi_preview.webp";
            StringBuilder sb2 = new StringBuilder("full path  :: ");
            sb2.append(string);
            Log.d("app", sb2.toString());
            Intrinsics.checkNotNull(this.context);
            RequestManager requestManager = Glide.with(this.context);
            // The request is built directly for Drawable, loads the asset URI and draws into the
            // preview image; Glide.with ties it to the lifecycle of the adapter's context.
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(string).into((ImageView) bgViewHolder.binding.B);
            // The selector image appears only on the row whose entry equals selectedUrl exactly,
            // and it is hidden on every other row so recycled views do not keep a stale mark.
            if (Intrinsics.areEqual(this.selectedUrl, this.urls.get(position))) {
                ImageView imageView = (ImageView) bgViewHolder.binding.D;
                StringBuilder sb3 = new StringBuilder("  selectedUrl:: ");
                sb3.append(this.selectedUrl);

                Log.d("app", sb3.toString());
                Log.d("app", "    previewList.get(position)  :: " + str);


                imageView.setVisibility(View.VISIBLE);

            } else {
                ((ImageView) bgViewHolder.binding.D).setVisibility(View.GONE);

            }
        }


        ((ImageView) bgViewHolder.binding.B).setOnClickListener(
                new ClickHandler(this, 1, bgViewHolder)
        );
        ((TextView) bgViewHolder.binding.C).setOnClickListener(
                new SharedClickListener(8, this)
        );
    }

    /**
     * The list reference is stored, not copied, so later changes the caller makes to it reach the
     * adapter only after another notify.
     */
    public final void setUrls(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.urls = arrayList;
        notifyDataSetChanged();
    }


    /**
     * Every row is rebound so that the row selected before loses its selector image and the new
     * one gains it.
     */
    public final void setSelectedUrl(String str) {
        this.selectedUrl = str;
        notifyDataSetChanged();
    }

}
