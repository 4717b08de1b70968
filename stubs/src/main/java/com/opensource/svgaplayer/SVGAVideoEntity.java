// Stand-in for SVGAPlayer-Android: a decoded animation (the stand-in never decodes one).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
