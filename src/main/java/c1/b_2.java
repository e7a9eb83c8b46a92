package c1;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h0.m0_2;
import h0.p_2;
import h0.x_2;

public final class b_2 implements p_2 {
    public final ViewPager b;
    public final Rect a;
    
    @Override
    public final m0_2 a(View view, m0_2 insets)
    {
        // Reduce the pager's insets to the smallest ones reported back by any of its children.
        m0_2 applied = x_2.i(view, insets);
        if(applied.a.m())
            return applied;
        // Seed from the pager's insets so the minimums can only shrink them; this overwrites all
        // four sides of the reused Rect.
        a.left = applied.b();
        a.top = applied.d();
        a.right = applied.c();
        a.bottom = applied.a();
        int i = 0;
        for(int childCount = b.getChildCount(); i < childCount; ++i)
        {
            // Each child gets the same unshrunk insets, so top 48 with children returning 0 and 48
            // leaves 0.
            final m0_2 childInsets = x_2.b(b.getChildAt(i), applied);
            a.left = Math.min(childInsets.b(), a.left);
            a.top = Math.min(childInsets.d(), a.top);
            a.right = Math.min(childInsets.c(), a.right);
            a.bottom = Math.min(childInsets.a(), a.bottom);
        }
        return applied.f(a.left, a.top, a.right, a.bottom);
    }
    
    public b_2(final ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }
}
