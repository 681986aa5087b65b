/*
 * ImageView that plays a quick scale bounce on each touch down, with X and Y animated together by
 * separate animators, before normal image view touch handling runs.
 */
package belretra.dev.application;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class BounceImageView extends ImageView {

    public BounceImageView(Context context) {
        super(context);
        init();
    }

    public BounceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger going down triggers the bounce.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bounceAnimation();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both axes jump to 0.8, overshoot to 1.2 and finish at 1. New animators are built on every
     * press.
     */
    private void bounceAnimation() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1.2f, 1f);
        scaleXAnimator.setDuration(300);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1.2f, 1f);

        scaleXAnimator.start();
        scaleYAnimator.start();
    }
}
