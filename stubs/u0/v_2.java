// Stand-in for Play Billing's QueryPurchasesParams.Builder (obfuscated name): A is the product type.
package u0;

public final class v_2 {
    public String A;
}
