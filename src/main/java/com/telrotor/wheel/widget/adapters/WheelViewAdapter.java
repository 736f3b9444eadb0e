package com.telrotor.wheel.widget.adapters;

/**
 * The items that a WheelView shows, index 0 first.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	CharSequence getItemText(int index);
}
