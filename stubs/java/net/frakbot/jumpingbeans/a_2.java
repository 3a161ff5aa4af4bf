// Stand-in for JumpingBeans (not served), under the compiled name callers use: animated dots.
package net.frakbot.jumpingbeans;

import android.widget.TextView;

/**
 * Animated dots after a TextView's text (less any dots it ends with): "", ".", "..", "..." in
 * turn, one full round per loop duration. Made with {@link a_3}; {@link #a()} stops it and puts
 * the text back.
 */
public final class a_2 {

    private static final int STEPS = 4;

    private final TextView textView;
    private final CharSequence text;
    private final String base;
    private final int loopMillis;
    private int step;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            step = (step + 1) % STEPS;
            show();
            textView.postDelayed(this, loopMillis / STEPS);
        }
    };

    private a_2(TextView textView, CharSequence text, int loopMillis) {
        this.textView = textView;
        this.text = text;
        String plain = text == null ? "" : text.toString();
        int end = plain.length();
        while (end > 0 && (plain.charAt(end - 1) == '.' || plain.charAt(end - 1) == '\u2026')) {
            end--;
        }
        this.base = plain.substring(0, end);
        this.loopMillis = Math.max(STEPS, loopMillis);
    }

    /**
     * Each step rewrites the whole text with zero to three dots, so the dots appear one at a time;
     * the JumpingBeans library instead keeps all three dots on screen and bounces them up and down
     * in a wave through text spans.
     */
    private void show() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < step; i++) {
            dots.append('.');
        }
        textView.setText(base + dots);
    }

    private void start() {
        running = true;
        step = 0;
        show();
        textView.postDelayed(tick, loopMillis / STEPS);
    }

    /** Stops the dots and shows the text as it was. */
    public void a() {
        running = false;
        textView.removeCallbacks(tick);
        textView.setText(text);
    }

    /** Builds the effect for one TextView. */
    public static final class a_3 {

        private final TextView textView;
        private boolean dots;

        /** Milliseconds for one round of the dots. */
        public int c = 1300;

        public a_3(TextView textView) {
            this.textView = textView;
        }

        /** Animates dots after the text. */
        public a_3 a() {
            dots = true;
            return this;
        }

        /** Starts the effect (only when {@link #a()} asked for dots) and returns it. */
        public a_2 b() {
            a_2 beans = new a_2(textView, textView.getText(), c);
            if (dots) {
                beans.start();
            }
            return beans;
        }
    }
}
