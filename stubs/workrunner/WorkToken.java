// Stand-in for androidx.work's StartStopToken (renamed).
package workrunner;

public final class WorkToken {
}
