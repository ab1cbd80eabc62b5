// Stand-in for Mobile Ads' client API (obfuscated name, shared with an androidx package); the same name also holds the view bindings of bg_list_adapter, item_watch_faces_grid_list and activity_see_all, each constructor filling the fields its callers read.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class n3_2 {
    /** Which binding this is: 13 see-all screen, 14 grid item, 15 picker row. */
    public final int z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;

    public n3_2() {
        this(0, null, null, null, null, null, null, null);
    }

    /** Picker row: root, preview, see-all text, tick, badge, badge text, preview frame. */
    public n3_2(FrameLayout root, ImageView ivPreview, TextView ivSeeAll, ImageView ivSelect, LinearLayout linPro,
                TextView txtTag, LinearLayout watchView, int kind) {
        this(kind, root, ivPreview, ivSeeAll, ivSelect, linPro, txtTag, watchView);
    }

    /** Grid item: root, card, frame, tick, preview, badge, badge text. */
    public n3_2(ConstraintLayout root, CardView cardMain, FrameLayout cardRound, AppCompatImageView imgSelector,
                ShapeableImageView imgWatchFace, LinearLayout linPro, TextView txtTag) {
        this(14, root, cardMain, txtTag, cardRound, imgSelector, imgWatchFace, linPro);
    }

    /** See-all screen: root, app bar, ad frame, title, grid, toolbar, divider. */
    public n3_2(ConstraintLayout root, AppBarLayout appbar, FrameLayout flAds, TextView logoMaker, RecyclerView rvWatchFaces,
                MaterialToolbar toolbar, View view) {
        this(13, root, appbar, logoMaker, view, flAds, rvWatchFaces, toolbar);
    }

    private n3_2(int z, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.z = z;
        this.A = a;
        this.B = b;
        this.C = c;
        this.D = d;
        this.E = e;
        this.F = f;
        this.G = g;
    }
}
