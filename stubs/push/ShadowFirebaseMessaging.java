// Stand-in for the push service's token, for tests and the start command only; not shipped in the app.
// A Robolectric shadow of the real FirebaseMessaging (named in src/test/resources/robolectric.properties):
// getToken() gives a completed Task with a token made once per install (per run), with no call to the push
// service; automatic token sync is off, so the real class sends nothing either. FirebaseApp, FirebaseMessaging,
// FirebaseMessagingService and RemoteMessage stay the library's own.
package push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token == null) {
                token = "stub-" + UUID.randomUUID();
            }
            // Always succeeds here; the real getToken() Task can fail.
            return Tasks.forResult(token);
        }
    }

    @Implementation
    protected boolean isAutoInitEnabled() {
        return false;
    }
}
