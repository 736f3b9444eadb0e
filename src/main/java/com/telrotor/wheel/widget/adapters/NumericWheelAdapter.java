/*
 * Lists each whole number from minValue to maxValue as a wheel item.
 */
package com.telrotor.wheel.widget.adapters;

import android.content.Context;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// Both ends are included: minValue 0 and maxValue 59 give 60 items.
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Index 0 maps to minValue; with minValue 1, index 4 shows "5".
		return String.valueOf(minValue + index);
	}
}
