package mnn.Android.start;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, creating the manifest's content providers before the Application's
 * onCreate, as a device does when a process starts (Firebase's init provider sets up Firebase,
 * which the older version's Application reads at once). The older version's start and tests run
 * with it.
 */
public class OldVersionRunner extends RobolectricTestRunner {
    public OldVersionRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The switch is Robolectric's own (AndroidTestEnvironment), not on its public API.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
