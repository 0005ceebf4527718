/*
 * Stand-in for the auto image slider library's transitions (see SliderView).
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only this value here; the library offers many more transitions.
     */
    SIMPLETRANSFORMATION
}
