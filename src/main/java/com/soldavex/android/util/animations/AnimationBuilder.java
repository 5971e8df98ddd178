package com.soldavex.android.util.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;

/**
 * Class with methods used to build the animations for the digital coupons
 */
public class AnimationBuilder {

    public static final String TAG = AnimationBuilder.class.getSimpleName();

    public static final String ACCELERATE_DECELERATE_INTERPOLATOR = "AccelerateDecelerateInterpolator";
    public static final String ACCELERATE_INTERPOLATOR = "AccelerateInterpolator";
    public static final String ANTICIPATE_INTERPOLATOR = "AnticipateInterpolator";
    public static final String ANTICIPATE_OVERSHOOT_INTERPOLATOR = "AnticipateOvershootInterpolator";
    public static final String BOUNCE_INTERPOLATOR = "BounceInterpolator";
    public static final String DECELERATE_INTERPOLATOR = "DecelerateInterpolator";
    public static final String FAST_OUT_LINEAR_INTERPOLATOR = "FastOutLinearInInterpolator";
    public static final String LINEAR_INTERPOLATOR = "LinearInterpolator";
    public static final String LINEAR_OUT_SLOW_IN_INTERPOLATOR = "LinearOutSlowInInterpolator";
    public static final String OVER_SHOOT_INTERPOLATOR = "OvershootInterpolator";
    public static final String FAST_OUT_SLOW_IN_INTERPOLATOR = "FastOutSlowInInterpolator";

    /**
     * Durations are in milliseconds. The fade value is used as a start delay, and a pop size of
     * 1.2 means 120% of normal scale.
     */
    public static final Long animationFlyDuration = 500L;
    public static final Long animationFadeDuration = 300L;
    public static final Long animationPopDuration = 150L;
    public static final Float animationPopSize = 1.2f;

    private AnimationBuilder() {
    }

    /**
     * The builder holds no state, so any instance behaves the same.
     */
    public static AnimationBuilder newInstance() {
        return new AnimationBuilder();
    }

    /**
     * Getting the fly to X axis animation
     *
     * @param view              The view that will be animated
     * @param invertedXValue    The distance in pixels the view will move on the x axis
     * @param visibilityOfFly   The length of time the animation will take
     * @param mApropriateLevel  The interpolator to use.
     * @return mObjectAnimatorXAxis
     */
    public ObjectAnimator getFlyToXAnimation(View view, float invertedXValue, long visibilityOfFly, String mApropriateLevel) {
        // A single target value makes the animator start from the view's current translation, so
        // this is an absolute offset. A view already at 40px moving to 100px travels 60px.
        ObjectAnimator mObjectAnimatorXAxis = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, invertedXValue));
        mObjectAnimatorXAxis.setDuration(visibilityOfFly);
        setObjectAnimatorsInterpolator(mApropriateLevel, mObjectAnimatorXAxis);
        return mObjectAnimatorXAxis;
    }

    /**
     * Getting the fly to Y axis animation
     *
     * @param view              The view that will be animated
     * @param invertedYValue    The distance in pixels the view will be moved on the Y axis
     * @param visibilityOfFly   The length of time the animation will take
     * @param mApropriateLevel  The interpolator to use.
     * @return mObjectAnimatorYAxis
     */
    public ObjectAnimator getFlyToYAnimation(View view, float invertedYValue, long visibilityOfFly, String mApropriateLevel) {
        ObjectAnimator mObjectAnimatorYAxis = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, invertedYValue));
        mObjectAnimatorYAxis.setDuration(visibilityOfFly);
        setObjectAnimatorsInterpolator(mApropriateLevel, mObjectAnimatorYAxis);
        return mObjectAnimatorYAxis;
    }

    /**
     * The fade sequence to fade out the view once it has flown the destination point
     *
     * @param view             The view to fade out
     * @param visibilityOfFade The delay before the fade starts
     */
    public ObjectAnimator getFadeOutAnimation(View view, long visibilityOfFade) {
        // No duration is set, so the fade runs for the ObjectAnimator default. The argument only
        // delays its start.
        ObjectAnimator mObjectAnimatorAlpha = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        mObjectAnimatorAlpha.setStartDelay(visibilityOfFade);
        return mObjectAnimatorAlpha;
    }

    /**
     * The animation to pop the buttons
     *
     * @param view              The view
     * @param animationDuration The time taken for aniamation
     * @param scale             The size to pop the view
     */
    public ObjectAnimator getPopAnimation(View view, long animationDuration, Float scale) {
        // Both axes scale together, so the view grows evenly from its pivot.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        objectAnimator.setDuration(animationDuration);
        // One reversed repeat grows the view to the scale and back again, so a 150 ms pop takes
        // 300 ms in all.
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        return objectAnimator;
    }

    /**
     * Add the view to the parent view
     *
     * @param view       The view that will be animated
     * @param parentView The views parent ViewGroup from root view
     * @return The copy of the view that was added
     */
    public View addViewToParentView(View view, ViewGroup parentView) {
        // Animates a bitmap snapshot instead of the real view. The view must be laid out first,
        // since a zero width or height makes Bitmap.createBitmap throw.
        ImageView copiedViewToBeAdded = new ImageView(view.getContext());
        Bitmap bitmap = drawViewToBitmap(view);
        copiedViewToBeAdded.setImageBitmap(bitmap);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
        // Screen coordinates become margins, so the parent should be a FrameLayout-style container
        // whose origin is the screen's top-left, such as the decor view.
        layoutParams.setMargins(location[0], location[1], 0, 0);
        if (copiedViewToBeAdded.getParent() == null) {
            parentView.addView(copiedViewToBeAdded, layoutParams);
        }
        return copiedViewToBeAdded;
    }

    /**
     * Draw the view to a bitmap
     *
     * @param view The view that will be animated
     */
    private Bitmap drawViewToBitmap(View view) {
        Drawable background = new BitmapDrawable();
        // Allocates a new 4-byte-per-pixel bitmap on every call. A 200 x 100 view needs 80,000
        // bytes.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        background.setBounds(new Rect(0, 0, view.getWidth(), view.getHeight()));
        background.draw(canvas);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Run the animations
     *
     * @param decorView              The decorView of window on screen
     * @param viewToAnimate          The view to animate
     * @param destinationView        The destination view the viewToAnimate will fly to
     * @param buttonToPop            The button that will be popped
     * @param viewAnimationListener  Notified when the animations end
     */
    public void playFlyToAndPopAnimation(ViewGroup decorView, final View viewToAnimate, View destinationView, View buttonToPop, final DigitalCouponsRecyclerAdapter.ViewAnimationListener viewAnimationListener) {
        // The snapshot sits on the decor view so it can fly outside the list's bounds. The
        // original is hidden further down while the copy moves.
        final View viewToBeAfiller = addViewToParentView(viewToAnimate, decorView);
        // Fly to destination view and fade out
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // This instance is the one chained before the pop, so the pop starts only after its 300 ms
        // delay and its fade have ended.
        final ObjectAnimator mObjectAnimatorFadeOut = getFadeOutAnimation(viewToBeAfiller, animationFadeDuration);
        // X eases in and out while Y only accelerates, so the copy follows a curve rather than a
        // straight line.
        mAnimatorSet.playTogether(getFlyToXAnimation(viewToBeAfiller, getXDelta(viewToAnimate, destinationView), animationFlyDuration, ACCELERATE_DECELERATE_INTERPOLATOR)
                , getFlyToYAnimation(viewToBeAfiller, getYDelta(viewToAnimate, destinationView), animationFlyDuration, ACCELERATE_INTERPOLATOR)
                , getFadeOutAnimation(viewToBeAfiller, animationFadeDuration));

        // Pop the button when the coupon is faded out and has arrived at the destination view
        mAnimatorSet.play(mObjectAnimatorFadeOut).before(getPopAnimation(buttonToPop, animationPopDuration, animationPopSize));
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet also calls onAnimationEnd after a cancel, so in both cases the copy
                // is removed and the listener is told.
                if (decorView != null && viewToBeAfiller != null) {
                    decorView.removeView(viewToBeAfiller);
                }
                if (viewAnimationListener != null) {
                    viewAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // INVISIBLE keeps the original's layout space. Nothing here makes it visible again.
        viewToAnimate.setVisibility(View.INVISIBLE);
        mAnimatorSet.start();
    }

    /**
     * Getting the X delta between the two views
     *
     * @param currentView        The view to animate
     * @param destinationFlyView The destination view
     */
    public float getXDelta(View currentView, View destinationFlyView) {
        // Returns destination minus source, so negative values move left. Example: rectangle
        // centers 100 and 400 with half widths 50 and 20 give 150 and 420, a delta of 270.
        Rect rectangle = new Rect();
        Rect rectangle1 = new Rect();
        currentView.getGlobalVisibleRect(rectangle);
        destinationFlyView.getGlobalVisibleRect(rectangle1);
        int measuredWidth = 0;
        if (currentView.getWidth() != 0) {
            measuredWidth = currentView.getWidth() / 2;
        }
        int measureWidth1 = 0;
        if (destinationFlyView.getWidth() != 0) {
            measureWidth1 = destinationFlyView.getWidth() / 2;
        }
        Float firstValue = rectangle.exactCenterX() + measuredWidth;
        Float secondValue = rectangle1.exactCenterX() + measureWidth1;
        return -(firstValue - secondValue);
    }

    /**
     * Getting the Y delta between the two views
     *
     * @param currentView        The view to animate
     * @param destinationFlyView The destination view
     */
    public float getYDelta(View currentView, View destinationFlyView) {
        // Same as getXDelta but on the vertical axis; negative values move up.
        Rect rectangle = new Rect();
        Rect rectangle1 = new Rect();
        currentView.getGlobalVisibleRect(rectangle);
        destinationFlyView.getGlobalVisibleRect(rectangle1);
        int measuredHeight = 0;
        if (currentView.getHeight() != 0) {
            measuredHeight = currentView.getHeight() / 2;
        }
        int measureHeight1 = 0;
        if (destinationFlyView.getHeight() != 0) {
            measureHeight1 = destinationFlyView.getHeight() / 2;
        }
        Float firstValue = rectangle.exactCenterY() + measuredHeight;
        Float secondValue = rectangle1.exactCenterY() + measureHeight1;
        float toValue = -(firstValue - secondValue);
        return toValue;
    }

    /**
     * Setting the interpolator on the animation.
     * Unknown names leave the animator without an interpolator.
     *
     * @param mApropriateLevel     The constant string that represents a specific interpolator
     * @param mObjectAnimatorXAxis The ObjectAnimator that the interpolator will be set on.
     */
    public void setObjectAnimatorsInterpolator(String mApropriateLevel, ObjectAnimator mObjectAnimatorXAxis) {
        // A null name throws NullPointerException from the switch. An unknown name only logs and
        // keeps the animator's current interpolator.
        switch (mApropriateLevel) {
            case ACCELERATE_DECELERATE_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            case ACCELERATE_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new AccelerateInterpolator());
                break;
            case ANTICIPATE_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new AnticipateInterpolator());
                break;
            case ANTICIPATE_OVERSHOOT_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new AnticipateOvershootInterpolator());
                break;
            case BOUNCE_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new BounceInterpolator());
                break;
            case DECELERATE_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new DecelerateInterpolator());
                break;
            case FAST_OUT_LINEAR_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new FastOutLinearInInterpolator());
                break;
            case LINEAR_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new LinearInterpolator());
                break;
            case LINEAR_OUT_SLOW_IN_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new LinearOutSlowInInterpolator());
                break;

            case OVER_SHOOT_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new OvershootInterpolator());
                break;
            case FAST_OUT_SLOW_IN_INTERPOLATOR:
                mObjectAnimatorXAxis.setInterpolator(new FastOutSlowInInterpolator());
                break;
            default:
                Log.d(TAG, "setObjectAnimatorsInterpolator: No interpolator set");
                break;
        }
    }
}
