package com.telrotor.taskqueue;

/**
 * Called once when a queue starts sending.
 */
public interface OnBeginListener {
	public void OnStart();
}
