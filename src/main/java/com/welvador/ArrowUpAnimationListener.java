/*
 * Gives the rotation started by RulesPrepositionsActivity.animateArrowUp an AnimationListener
 * whose start, end and repeat callbacks all do nothing, so animation events trigger nothing
 * further.
 */
package com.welvador;

import android.view.animation.Animation;

final class ArrowUpAnimationListener implements Animation.AnimationListener {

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
