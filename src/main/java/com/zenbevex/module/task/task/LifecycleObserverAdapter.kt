package com.zenbevex.module.task.task

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped function, so two adapters around one function count as
 * equal observers.
 */
internal class LifecycleObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Compares the specified object with this FunctionAdapter object for equality.
     *
     * @param other the object to be compared for equality with this FunctionAdapter object.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Returns the hashcode for this FunctionAdapter object.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Returns the [Function][kotlin.Function] corresponding to this FunctionAdapter object.
     */
    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Called when the data is changed.
     *
     * @param t The new data
     */
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
