/*
 * Base activity that passes its create, start, stop and destroy callbacks on to registered
 * LifeCycleListener objects, in the order they were added and after the platform's handling in
 * super. Adding a listener that is already present does nothing, and a removed listener gets no
 * later calls.
 */
package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

abstract class LifeCycleActivity extends Activity {
	/**
	 * Raw list of LifeCycleListener; contains() and remove() compare with equals.
	 */
	private final ArrayList lifeCycleListeners = new ArrayList();

	public void addLifeCycleListener(LifeCycleListener listener) {
		if (!this.lifeCycleListeners.contains(listener))
			this.lifeCycleListeners.add(listener);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only listeners registered before onCreate runs hear about creation. Adding or removing a
		// listener from inside a callback changes the ArrayList while it is being iterated, which
		// its iterator rejects with ConcurrentModificationException.
		Iterator iterator = this.lifeCycleListeners.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			((LifeCycleListener) iterator.next())
					.onActivityCreated(this);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		Iterator iterator = this.lifeCycleListeners.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			((LifeCycleListener) iterator.next())
					.onActivityDestroyed(this);
		}
	}

	protected void onStart() {
		super.onStart();
		Iterator iterator = this.lifeCycleListeners.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			((LifeCycleListener) iterator.next()).onActivityStarted(this);
		}
	}

	protected void onStop() {
		super.onStop();
		Iterator iterator = this.lifeCycleListeners.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			((LifeCycleListener) iterator.next()).onActivityStopped(this);
		}
	}

	public void removeLifeCycleListener(LifeCycleListener listener) {
		this.lifeCycleListeners.remove(listener);
	}
}
