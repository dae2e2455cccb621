/*
 * Returns a new RetainedLifecycleImpl on every get(); the DoubleCheck wrapped around it keeps one.
 */
package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any> {
  override fun `get`(): Any {
        return RetainedLifecycleImpl()
    }
}
