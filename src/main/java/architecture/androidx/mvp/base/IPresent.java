/*
 * Declares the presenter contract that the screen base classes attach views to.
 */
package architecture.androidx.mvp.base;

import androidx.lifecycle.LifecycleObserver;

/** A screen's presenter: observes its lifecycle and is attached to it. */
public interface IPresent<V> extends LifecycleObserver {

    void attachView(V view);
}
