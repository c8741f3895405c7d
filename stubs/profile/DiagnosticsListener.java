// Stand-in for AndroidX ProfileInstaller.DiagnosticsCallback.
package profile;

public interface DiagnosticsListener {
    void logDiagnostic();

    void onResultReceived(int result, Object data);
}
