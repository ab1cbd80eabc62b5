// View bindings of layout/bg_list_adapter.xml, layout/item_watch_faces_grid_list.xml and layout/activity_see_all.xml in one class (the app names them as one), each constructor filling the fields its callers read; B..G hold different views per kind.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class WatchFaceListBinding {
    /** Which binding this is: 13 see-all screen, 14 grid item, 15 picker row. */
    public final int kind;
    public final Object rootView;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;

    /** Picker row: root, preview, see-all text, tick, badge, badge text, preview frame. */
    public WatchFaceListBinding(FrameLayout root, ImageView ivPreview, TextView ivSeeAll, ImageView ivSelect, LinearLayout linPro,
                TextView txtTag, LinearLayout watchView, int kind) {
        this(kind, root, ivPreview, ivSeeAll, ivSelect, linPro, txtTag, watchView);
    }

    /** Grid item: root, card, frame, tick, preview, badge, badge text. */
    public WatchFaceListBinding(ConstraintLayout root, CardView cardMain, FrameLayout cardRound, AppCompatImageView imgSelector,
                ShapeableImageView imgWatchFace, LinearLayout linPro, TextView txtTag) {
        this(14, root, cardMain, txtTag, cardRound, imgSelector, imgWatchFace, linPro);
    }

    /** See-all screen: root, app bar, ad frame, title, grid, toolbar, divider. */
    public WatchFaceListBinding(ConstraintLayout root, AppBarLayout appbar, FrameLayout flAds, TextView logoMaker, RecyclerView rvWatchFaces,
                MaterialToolbar toolbar, View view) {
        this(13, root, appbar, logoMaker, view, flAds, rvWatchFaces, toolbar);
    }

    private WatchFaceListBinding(int kind, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.kind = kind;
        this.rootView = a;
        this.B = b;
        this.C = c;
        this.D = d;
        this.E = e;
        this.F = f;
        this.G = g;
    }
}
