// Stand-in for Play Billing's QueryPurchasesParams (obfuscated name).
package j5;

public final class i_2 {
    public final String productType;

    public i_2(u0.v_2 builder, int kind) {
        productType = builder.A;
    }
}
