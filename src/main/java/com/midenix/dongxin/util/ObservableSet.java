/*
 * HashSet subclass that stores a size-change listener and records its size in lastSize after each
 * add, whether or not the element was new.
 */
package com.midenix.dongxin.util;

import java.util.HashSet;

public class ObservableSet<E> extends HashSet<E> {

	private static final long serialVersionUID = -7851041923850158592L;
	public interface onSizeChangeListener {
		void onSizeChange(int size);
	}

	int lastSize;
	onSizeChangeListener sizeChangeListener;

	public void setOnSizeChangeListener(onSizeChangeListener listener) {
		this.sizeChangeListener = listener;

	}

	@Override
	public boolean add(E object) {
		boolean ret = super.add(object);
		lastSize = this.size();
		return ret;
	}


}
