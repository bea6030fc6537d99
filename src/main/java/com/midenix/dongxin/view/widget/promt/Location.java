/*
 * Two placements; PromptViewHelper right-aligns the popup only for TOP_RIGHT.
 */
package com.midenix.dongxin.view.widget.promt;

/**
 * Where a prompt opens over the view it belongs to: above it, aligned with its left or its right
 * edge.
 */
public enum Location {
    TOP_LEFT,
    TOP_RIGHT
}
