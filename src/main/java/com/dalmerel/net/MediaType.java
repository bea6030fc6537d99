/*
 * A plain enum of four upload content kinds, with no fields or behaviour.
 */
package com.dalmerel.net;

/**
 * Kind of file an upload carries; images are compressed before they are sent.
 */
public enum MediaType {
    NONE, IMAGE, AUDIO, VIDEO
}
