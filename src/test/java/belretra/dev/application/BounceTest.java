/*
 * Robolectric tests check that three bouncing views shrink when pressed, swing past full size and
 * settle back to 1, then still report a click on release. The choreographer is paused so that
 * animation frames advance only as the helpers move the main looper clock, letting the shared
 * check sample the scale at fixed 10 ms points.
 */
package belretra.dev.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BounceTest {

    private Activity activity;
    /**
     * Set by the click listener. JUnit makes a new instance for each test, so it starts false
     * every time.
     */
    private boolean clicked;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void buttonBouncesOnPress() {
        assertBounces(new BounceButton(activity));
    }

    @Test
    public void imageViewBouncesOnPress() {
        assertBounces(new BounceImageView(activity));
    }

    @Test
    public void textViewShowsTextAndBouncesOnPress() {
        BounceTextView view = new BounceTextView(activity);
        view.setText("Start");
        assertEquals("Start", view.getText().toString());
        assertBounces(view);
    }

    private void assertBounces(View view) {
        activity.setContentView(view);
        view.setOnClickListener(v -> clicked = true);
        // Runs 100 ms so that layout completes before any touch.
        idle(10);

        // A move or a release with no press before it starts no bounce.
        touch(view, MotionEvent.ACTION_MOVE);
        touch(view, MotionEvent.ACTION_UP);
        idle(20);
        // An exact 1 with zero tolerance shows that no animation ran at all.
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);

        touch(view, MotionEvent.ACTION_DOWN);
        // Read before any idle, so the press scale shows at once.
        assertEquals(0.8f, view.getScaleX(), 0.001f);
        assertEquals(0.8f, view.getScaleY(), 0.001f);
        // Frames move in steps, so the peak is looked for near 150 ms and the settling near 300 ms.
        float peak = 0f;
        int peakMs = 0;
        // 35 samples span 10 to 350 ms, covering the peak and the settling.
        for (int ms = 10; ms <= 350; ms += 10) {
            idle(1);
            // Both axes must scale together on every frame.
            assertEquals(view.getScaleX(), view.getScaleY(), 0.001f);
            if (view.getScaleX() > peak) {
                peak = view.getScaleX();
                peakMs = ms;
            }
        }
        assertEquals(1.2f, peak, 0.03f);
        assertTrue("peak at " + peakMs + " ms", peakMs >= 120 && peakMs <= 200);
        assertEquals(1f, view.getScaleX(), 0f);

        touch(view, MotionEvent.ACTION_UP);
        idle(1);
        // The click arrives only after a release that follows a press.
        assertTrue(clicked);
    }

    private static void touch(View view, int action) {
        // Down time and event time are both 0, and (1, 1) lies inside the full-screen view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each step moves the clock by 10 ms, so idle(20) covers 200 ms.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }
}
