package c1;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager b;
    public final Rect a;
    
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // Reduce the pager's insets to the smallest ones reported back by any of its children.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if(applied.isConsumed())
            return applied;
        // Seed from the pager's insets so the minimums can only shrink them; this overwrites all
        // four sides of the reused Rect.
        a.left = applied.getSystemWindowInsetLeft();
        a.top = applied.getSystemWindowInsetTop();
        a.right = applied.getSystemWindowInsetRight();
        a.bottom = applied.getSystemWindowInsetBottom();
        int i = 0;
        for(int childCount = b.getChildCount(); i < childCount; ++i)
        {
            // Each child gets the same unshrunk insets, so top 48 with children returning 0 and 48
            // leaves 0.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(b.getChildAt(i), applied);
            a.left = Math.min(childInsets.getSystemWindowInsetLeft(), a.left);
            a.top = Math.min(childInsets.getSystemWindowInsetTop(), a.top);
            a.right = Math.min(childInsets.getSystemWindowInsetRight(), a.right);
            a.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), a.bottom);
        }
        return applied.replaceSystemWindowInsets(a.left, a.top, a.right, a.bottom);
    }
    
    public PagerInsetsListener(final ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }
}
