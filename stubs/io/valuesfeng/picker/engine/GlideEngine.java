/* Part of the image picker replacement in stubs/: the thumbnail engine the caller names. */
package io.valuesfeng.picker.engine;

public class GlideEngine {
}
