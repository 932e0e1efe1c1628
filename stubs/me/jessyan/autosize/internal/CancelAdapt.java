/* Stand-in for AndroidAutoSize's marker (not served here): a screen that keeps its own sizes. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
