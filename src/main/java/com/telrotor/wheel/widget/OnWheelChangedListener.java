package com.telrotor.wheel.widget;

/**
 * Told whenever a wheel's current item changes, by the user or by setCurrentItem.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
