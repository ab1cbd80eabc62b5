package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the promo dialog (promo_dialog_view): the root card, the apply button, the
 * description, the code field, the error text, the close icon, the card and the title.
 */
public final class PromoDialogBinding {
    public final MaterialCardView rootView;
    public final TextView btnApply;
    public final TextView descView;
    public final EditText edtPromoCode;
    public final TextView errorView;
    public final AppCompatImageView ivClose;
    public final MaterialCardView cardView;
    public final TextView txtTitle;

    public PromoDialogBinding(MaterialCardView rootView, TextView btnApply, TextView descView, EditText edtPromoCode,
            TextView errorView, AppCompatImageView ivClose, MaterialCardView cardView, TextView txtTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.descView = descView;
        this.edtPromoCode = edtPromoCode;
        this.errorView = errorView;
        this.ivClose = ivClose;
        this.cardView = cardView;
        this.txtTitle = txtTitle;
    }
}
