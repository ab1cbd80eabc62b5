// Stand-in for Kotlin's Result.throwOnFailure (renamed): hands on to kotlin-stdlib.
package results;

public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
