/* Part of the SVGA player stand-in in stubs/ (an animation renderer, not rebuilt): a decoded file. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
