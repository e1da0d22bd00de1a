package host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The host: Robolectric starting the app as a phone does. The backend stand-in runs (once per JVM, before
 * Robolectric puts Conscrypt first) and the setting elrivia.backend points the app at it, elrivia.playstore at the
 * Play Store stand-in (host.PlayStore); each test gets the
 * phone's keystore and the manifest's content providers (androidx.startup starts WorkManager) before
 * Application.onCreate; after it, as when the app's process ends, Koin is stopped and AppCompat forgets its
 * activities and night mode.
 */
public class PhoneRunner extends RobolectricTestRunner {
    static {
        try {
            System.setProperty("elrivia.backend", backend.Backend.start(0) + "," + System.getProperty("backend.pin"));
            System.setProperty("elrivia.playstore", "fake");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        inSandbox(bootstrappedMethod, "host.AndroidKeyStoreProvider").getMethod("install").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Class<?> koin = inSandbox(bootstrappedMethod, "org.koin.core.context.GlobalContext");
            koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null));
            Class<?> appCompat = inSandbox(bootstrappedMethod, "androidx.appcompat.app.AppCompatDelegate");
            Field delegates = appCompat.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
            appCompat.getMethod("setDefaultNightMode", int.class).invoke(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    private static Class<?> inSandbox(Method bootstrappedMethod, String name) throws ClassNotFoundException {
        return Class.forName(name, true, bootstrappedMethod.getDeclaringClass().getClassLoader());
    }
}
