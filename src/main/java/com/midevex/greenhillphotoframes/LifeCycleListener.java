/*
 * Callbacks that LifeCycleActivity calls on each registered listener after its own onCreate,
 * onStart, onStop and onDestroy, passing itself.
 */
package com.midevex.greenhillphotoframes;

public abstract interface LifeCycleListener {
	public abstract void onActivityCreated(LifeCycleActivity activity);

	public abstract void onActivityDestroyed(LifeCycleActivity activity);

	public abstract void onActivityStarted(LifeCycleActivity activity);

	public abstract void onActivityStopped(LifeCycleActivity activity);
}
