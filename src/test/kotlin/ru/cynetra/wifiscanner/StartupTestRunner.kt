package ru.cynetra.wifiscanner

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric, starting the app as Android does: the manifest's content providers are created before
 * Application.onCreate (Robolectric supports it but leaves it off). FirebaseInitProvider then starts
 * FirebaseApp from the app's resources, which Application and its providers rely on.
 */
class StartupTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    // The phone's Wi-Fi radio, when the build has its stand-in (stubs/device): the tabs' scanner needs it.
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        runCatching { arrayOf<Class<*>>(Class.forName("ru.cynetra.device.WifiDevice")) }.getOrDefault(emptyArray())
}
