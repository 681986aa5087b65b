/*
 * TextView that bounces its scale when a touch goes down. It builds fresh X and Y animators on
 * each press and still hands every event to TextView.
 */
package belretra.dev.application;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class BounceTextView extends TextView {

    public BounceTextView(Context context) {
        super(context);
        init();
    }

    public BounceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press triggers the bounce. Other actions pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bounceAnimation();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each axis runs 0.8, then 1.2, then 1, so the text ends at its normal size.
     */
    private void bounceAnimation() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1.2f, 1f);
        scaleXAnimator.setDuration(300);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1.2f, 1f);

        scaleXAnimator.start();
        scaleYAnimator.start();
    }
}
