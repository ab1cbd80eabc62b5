package com.google.android.gms.internal.ads;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the promo dialog (promo_dialog_view): a the root card, b the apply button, c the
 * description, d the code field, e the error text, f the close icon, g the card, h the title.
 */
public final class nb {
    public final MaterialCardView a;
    public final TextView b;
    public final TextView c;
    public final EditText d;
    public final TextView e;
    public final AppCompatImageView f;
    public final MaterialCardView g;
    public final TextView h;

    public nb(MaterialCardView a, TextView b, TextView c, EditText d, TextView e, AppCompatImageView f, MaterialCardView g, TextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
