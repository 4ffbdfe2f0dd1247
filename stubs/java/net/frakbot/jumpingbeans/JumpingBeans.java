// Stand-in for JumpingBeans (net.frakbot.jumpingbeans.JumpingBeans): makes a range of a TextView's characters hop in a loop, one after another when wave is on.
package net.frakbot.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JumpingBeans {

    /**
     * The view is held strongly here; the library keeps the TextView through a WeakReference.
     */
    private final TextView textView;
    private final CharSequence original;
    private final List<ValueAnimator> animators = new ArrayList<>();

    private JumpingBeans(TextView textView, CharSequence original) {
        this.textView = textView;
        this.original = original;
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    /** Stops the animation and puts the original text back. */
    public void stopJumping() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        if (textView.getText() instanceof Spanned
                && ((Spanned) textView.getText()).getSpans(0, textView.getText().length(), BeanSpan.class).length > 0) {
            // This puts back the text captured at build time, so any text set since then is lost;
            // the library instead strips its spans from the current text.
            textView.setText(original);
        }
    }

    public static class Builder {
        private final TextView textView;
        private int start;
        private int end;
        private boolean wave;
        private int loopDuration = 1300;

        Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder makeTextJump(int start, int end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setIsWave(boolean wave) {
            this.wave = wave;
            return this;
        }

        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        /** Starts the animation; the range is cut to the text's length. */
        public JumpingBeans build() {
            CharSequence text = textView.getText();
            JumpingBeans beans = new JumpingBeans(textView, text);
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            // The library's makeTextJump rejects a range that falls outside the text rather than
            // cutting it.
            int to = Math.min(end, text.length());
            int count = Math.max(1, to - start);
            for (int i = start; i < to; i++) {
                BeanSpan span = new BeanSpan();
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 0f, 0f);
                animator.setDuration(loopDuration);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.setStartDelay(wave ? (long) loopDuration * (i - start) / count : 0);
                animator.addUpdateListener(a -> {
                    span.shift = (float) a.getAnimatedValue();
                    textView.invalidate();
                });
                sb.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                beans.animators.add(animator);
            }
            textView.setText(sb);
            for (ValueAnimator animator : beans.animators) {
                animator.start();
            }
            return beans;
        }
    }

    /** Lifts one character by up to half the text size. */
    private static class BeanSpan extends SuperscriptSpan {
        float shift;

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift = -Math.round(shift * tp.getTextSize() / 2);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            // Measured as plain text, so the line does not change height while it hops.
        }
    }
}
