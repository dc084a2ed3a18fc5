/*
 * Stand-in for TensorFlow Lite's TensorFlowLite entry class: names the runtime version that error
 * messages quote. The native runtime itself is not here (see NativeInterpreterWrapper).
 */
package org.tensorflow.lite;

public final class TensorFlowLite {

    public static String version() {
        return "stand-in (no native runtime)";
    }
}
