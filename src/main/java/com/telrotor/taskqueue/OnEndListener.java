package com.telrotor.taskqueue;

/**
 * Called when a queue has no task left, or is stopped.
 */
public interface OnEndListener {
	public void OnEnd();
}
