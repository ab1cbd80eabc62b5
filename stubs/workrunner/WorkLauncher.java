// Stand-in for androidx.work's WorkLauncher (renamed).
package workrunner;

public interface WorkLauncher {
    void stopWork(WorkToken token, int reason);
}
