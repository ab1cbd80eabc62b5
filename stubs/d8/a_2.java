// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (obfuscated name).
package d8;

public interface a_2 {
    void a(f3.i_2 error);
}
