/*
 * Abstract base for response models; each subclass decides what counts as success.
 */
package com.dalmerel.model.response;

public abstract class LibraryResponse{

	public abstract boolean isSuccessful();

}
