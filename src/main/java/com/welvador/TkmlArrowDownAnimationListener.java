/*
 * Gives the rotation in RulesTKMLActivity.animateArrowDown an AnimationListener whose start, end
 * and repeat callbacks all do nothing.
 */
package com.welvador;

import android.view.animation.Animation;

final class TkmlArrowDownAnimationListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
