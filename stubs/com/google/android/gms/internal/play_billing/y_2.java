// Stand-in for Play Billing's shaded ImmutableList.copyOf (obfuscated name).
package com.google.android.gms.internal.play_billing;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import collect.ArrayFixedList;

public final class y_2 {
    public static List r(Collection items) {
        return Collections.unmodifiableList(new ArrayFixedList(items.toArray()));
    }
}
