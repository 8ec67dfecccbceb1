package app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before Robolectric clears the last test's application, waits for the HTTP calls that test left
 * running. OkHttp names a thread after the URL it is calling; once no thread bears such a name,
 * every reply has been posted to the main looper, whose queue the set-up then empties. A reply
 * posted later would run in the set-up itself, where no application exists yet.
 */
public final class HttpCallsSettle implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().startsWith("OkHttp http"))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
