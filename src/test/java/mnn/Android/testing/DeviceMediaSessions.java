package mnn.Android.testing;

import android.content.Context;
import android.content.Intent;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Process;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.robolectric.util.ReflectionHelpers;

/**
 * The device's media session service, which Robolectric's host lacks (its session manager talks to
 * a service that answers nothing): a controller's play, pause and stop reach the session's
 * callback, and so does a media button a controller sends, as Android's system server hands them on. The rest of a session's calls are taken and
 * dropped; a controller's state and metadata stay Robolectric's own.
 */
public final class DeviceMediaSessions {
    private DeviceMediaSessions() {
    }

    /** Puts the service behind the context's session manager, where Robolectric puts one that answers nothing. */
    public static void install(Context context) {
        ReflectionHelpers.setField(context.getSystemService(MediaSessionManager.class), "mService",
                service(ISessionManager.class, (method, args) -> "createSession".equals(method.getName())
                        ? session((ISessionCallback) args[1]) : null));
    }

    private static ISession session(ISessionCallback callback) {
        ISessionController controller = service(ISessionController.class, (method, args) -> {
            int pid = Process.myPid();
            int uid = Process.myUid();
            switch (method.getName()) {
                case "play":
                    callback.onPlay((String) args[0], pid, uid);
                    break;
                case "pause":
                    callback.onPause((String) args[0], pid, uid);
                    break;
                case "stop":
                    callback.onStop((String) args[0], pid, uid);
                    break;
                case "sendMediaButton":
                    callback.onMediaButtonFromController((String) args[0], pid, uid,
                            new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]));
                    return true;
                default:
                    break;
            }
            return null;
        });
        return service(ISession.class, (method, args) -> "getController".equals(method.getName()) ? controller : null);
    }

    private interface Calls {
        Object call(Method method, Object[] args) throws Exception;
    }

    /** A binder interface answering through [calls]; a call it does not answer gets the type's default. */
    private static <T> T service(Class<T> type, Calls calls) {
        Binder binder = new Binder();
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if ("asBinder".equals(method.getName())) {
                return binder;
            }
            if (method.getDeclaringClass() == Object.class) {
                return "equals".equals(method.getName()) ? self == args[0]
                        : "hashCode".equals(method.getName()) ? System.identityHashCode(self) : type.getName();
            }
            Object answer = calls.call(method, args);
            Class<?> returns = method.getReturnType();
            if (answer != null || !returns.isPrimitive() || returns == void.class) {
                return answer;
            }
            return returns == boolean.class ? false : returns == long.class ? 0L : returns == float.class ? 0f
                    : returns == double.class ? 0d : returns == char.class ? (char) 0 : returns == byte.class ? (byte) 0
                    : returns == short.class ? (short) 0 : 0;
        });
        return type.cast(proxy);
    }
}
