package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript support library's blur: a box blur of the given radius, run
 * across the rows and then down the columns.
 */
public class ScriptIntrinsicBlur {

    private Allocation input;
    private int radius = 5;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void setRadius(float radius) {
        this.radius = (int) radius;
    }

    public void forEach(Allocation output) {
        int w = input.width, h = input.height;
        int[] rows = blur(input.pixels, w, h, 1, w);
        output.pixels = blur(rows, h, w, w, 1);
    }

    /** Blurs count lines of length pixels: line k starts at k * lineStep, its pixels step apart. */
    private int[] blur(int[] src, int length, int count, int step, int lineStep) {
        int[] out = new int[src.length];
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius);
                long a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = src[base + j * step];
                    a += c >>> 24;
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                }
                int n = to - from + 1;
                out[base + i * step] = (int) (a / n << 24 | r / n << 16 | g / n << 8 | b / n);
            }
        }
        return out;
    }
}
