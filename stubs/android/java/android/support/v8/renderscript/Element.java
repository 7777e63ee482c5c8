package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript support library's element type: every allocation here holds
 * ARGB pixels.
 */
public class Element {
}
