/*
 * Button that shrinks, overshoots and settles back to its normal size each time a touch goes down,
 * then lets the normal Button touch handling run.
 */
package belretra.dev.application;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class BounceButton extends Button {

    public BounceButton(Context context) {
        super(context);
        init();
    }

    public BounceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press starts the bounce. Move, up and cancel events go straight to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bounceAnimation();
        }
        // Returning the superclass result keeps pressed state and click handling working.
        return super.onTouchEvent(event);
    }

    /**
     * Loops without end. Each 1200 ms pass goes 1, 0.8, 1.2, 1, and REVERSE plays every other pass
     * backwards, so both ends meet at 1 with no jump.
     */
    private void startBounceAnimation() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.8f, 1.2f, 1f);
        scaleXAnimator.setDuration(1200);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f, 1.2f, 1f);
        scaleYAnimator.setDuration(1200);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);

        scaleXAnimator.start();
        scaleYAnimator.start();
    }

    private void bounceAnimation() {
        // Scale snaps to 0.8 at once, then rises to 1.2 and rests at 1 after 300 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1.2f, 1f);
        scaleXAnimator.setDuration(300);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1.2f, 1f);
        scaleYAnimator.setDuration(300);

        scaleXAnimator.start();
        scaleYAnimator.start();
    }
}
