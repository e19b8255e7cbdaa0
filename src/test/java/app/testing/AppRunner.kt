package app.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, also loading the app's Java classes in `kotlin.jvm.internal` (R8-merged holders) into the
 * sandbox, so that what they call is the sandbox's copy and not a second one from the app class loader.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Removing the prefix lets the sandbox loader acquire every class under kotlin., not only
     * those holders; the rest stays the configuration Robolectric builds for the method.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .apply { packagesToNotAcquire.remove("kotlin.") }
            .build()
}
