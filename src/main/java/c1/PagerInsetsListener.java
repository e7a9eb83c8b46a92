/*
 * Applies window insets to a ViewPager so that every child page gets the same insets, then reports
 * back the smallest system-window inset on each side. The pager first applies the insets to
 * itself. Unless that result is consumed, the listener dispatches it to each child and shrinks a
 * reusable Rect to the per-side minimum of what the children return. That Rect becomes the
 * returned insets.
 */
package c1;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    /**
     * Reused on every call instead of being allocated each time; it is overwritten from the
     * pager's own result before the child loop, so values from an earlier call never carry over.
     */
    public final Rect minInsets;
    
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // Reduce the pager's insets to the smallest ones reported back by any of its children.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        // Consumed insets are returned as they are, and no child gets a dispatch.
        if(applied.isConsumed())
            return applied;
        minInsets.left = applied.getSystemWindowInsetLeft();
        minInsets.top = applied.getSystemWindowInsetTop();
        minInsets.right = applied.getSystemWindowInsetRight();
        minInsets.bottom = applied.getSystemWindowInsetBottom();
        int i = 0;
        for(int childCount = pager.getChildCount(); i < childCount; ++i)
        {
            // Each child receives the same applied insets rather than the previous child's result,
            // so one child consuming its insets does not change what its siblings see.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            // Per-side minimum: if the pager reports top 60 and two children return 60 and 0, top
            // ends as 0.
            minInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), minInsets.left);
            minInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), minInsets.top);
            minInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), minInsets.right);
            minInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), minInsets.bottom);
        }
        return applied.replaceSystemWindowInsets(minInsets.left, minInsets.top, minInsets.right, minInsets.bottom);
    }
    
    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.minInsets = new Rect();
    }
}
