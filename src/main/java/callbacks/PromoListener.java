package callbacks;

/**
 * Whom the promo dialog works for (the subscription screen's billing listener).
 */
public interface PromoListener {
}
