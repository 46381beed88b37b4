/*
 * Gives every LifeCycleListener callback an empty body, so a subclass overrides only the events it
 * needs.
 */
package com.midevex.greenhillphotoframes;

public class LifeCycleAdapter implements LifeCycleListener {
	public void onActivityCreated(LifeCycleActivity activity) {
	}

	public void onActivityDestroyed(LifeCycleActivity activity) {
	}

	public void onActivityStarted(LifeCycleActivity activity) {
	}

	public void onActivityStopped(LifeCycleActivity activity) {
	}
}
