package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.welvador.R;

import drawable.DrawableTint;
import ripple.RippleColors;
import shape.ShapeHolder;
import shape.ShapedDrawable;
import shape.SlideDownEndListener;
import app.ui.ThemeColors;
import views.ViewSupport;

/**
 * Keeps a MaterialButton's background settings and rebuilds its background from them. The result
 * is a RippleDrawable over an InsetDrawable over a two-layer LayerDrawable: layer 0 is the
 * transparent surface layer, layer 1 the tinted shape layer.
 */
public final class MaterialButtonHelper {

    public final MaterialButton button;

    public SlideDownEndListener shapeAppearance;

    public boolean useSurfaceColor = false;

    public int strokeWidth;

    public int cornerRadius;

    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;

    public PorterDuff.Mode backgroundTintMode;

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public RippleDrawable rippleDrawable;

    public ShapedDrawable rippleMask;

    public boolean hasCheckedState;

    public boolean backgroundPending = false;

    public boolean hasOverlay = false;

    public int elevation;

    public boolean toggleEnabled = true;

    public MaterialButtonHelper(MaterialButton button, SlideDownEndListener shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Pushes the new shape to every layer already built. Each getter returns null before
     * updateBackground has run, so at that point this only stores the model.
     */
    public final void setShapeAppearance(SlideDownEndListener shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getOuterShape() != null) {
            getOuterShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Sets new top and bottom insets and shifts the vertical padding
     * of the button by the change.
     */
    public final void updatePadding(int paddingTop, int paddingBottom) {
        // Padding shifts by the inset change, and start and end padding are kept. For example,
        // insetTop going from 6 to 10 with padding top 12 gives padding top 16.
        int html2TextWidth = ViewSupport.Relative.getPaddingStart(button);
        int realInsetTop = insetTop;
        realInsetTop = paddingTop - realInsetTop;
        int realInsetBottom = insetBottom;
        realInsetBottom = paddingBottom - realInsetBottom;
        int paddingTop1 = button.getPaddingTop() + realInsetTop;
        int extraWidth = ViewSupport.Relative.getPaddingEnd(button);
        int paddingBottom1 = button.getPaddingBottom() + realInsetBottom;

        insetTop = paddingTop;
        insetBottom = paddingBottom;
        // While a background rebuild is pending it is skipped here; the next updateBackground
        // reads the stored insets.
        if (!backgroundPending) {
            updateBackground();
        }

        ViewSupport.Relative.setPaddingRelative(button, html2TextWidth, paddingTop1, extraWidth, paddingBottom1);
    }

    /**
     * Builds the ripple background from the surface layer and the tinted shape layer.
     */
    public final void updateBackground() {
        // Tinted shape layer: background tint, optional tint mode, corner radius and stroke color.
        final ShapedDrawable shapeDrawable = new ShapedDrawable(shapeAppearance);
        shapeDrawable.initOverlay(button.getContext());
        DrawableTint.Impl.setTintList(shapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableTint.Impl.setTintMode(shapeDrawable, backgroundTintMode);
        }

        shapeDrawable.state.cornerRadius = cornerRadius;
        shapeDrawable.invalidateSelf();

        ShapedDrawable.ShapeState state = shapeDrawable.state;
        // This is a reference comparison, so onStateChange runs only when a different list object
        // is set.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        // Surface layer: transparent fill, with a colorSurface stroke when useSurfaceColor is set
        // and color 0 (fully transparent) otherwise.
        final ShapedDrawable shapeDrawableCompat =
                new ShapedDrawable(shapeAppearance);
        shapeDrawableCompat.setTint(Color.TRANSPARENT);

        int strokeColor = 0;

        if (useSurfaceColor) {
            strokeColor = ThemeColors.resolve(button, R.attr.colorSurface);
        }

        shapeDrawableCompat.state.cornerRadius = cornerRadius;
        shapeDrawableCompat.invalidateSelf();

        ColorStateList surfaceStroke = ColorStateList.valueOf(strokeColor);
        state = shapeDrawableCompat.state;
        if (state.strokeColor != surfaceStroke) {
            state.strokeColor = surfaceStroke;
            shapeDrawableCompat.onStateChange(shapeDrawableCompat.getState());
        }

        // The mask is a white copy of the shape, so the ripple stays inside the button's outline.
        rippleMask = new ShapedDrawable(shapeAppearance);
        DrawableTint.Impl.setTint(rippleMask, Color.WHITE);

        ColorStateList ripple = RippleColors.toRippleColor(rippleColor);
        // Layer order matters: getShapeDrawable reads index 0 as the surface layer and index 1 as
        // the tinted layer.
        final LayerDrawable layers = new LayerDrawable(new Drawable[] {shapeDrawableCompat, shapeDrawable});
        // The inset wraps both layers; getShapeDrawable unwraps it again from ripple layer 0.
        final InsetDrawable inset = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);

        RippleDrawable rippleDrawable = new RippleDrawable(ripple, inset, rippleMask);

        // Stored before the getter calls below, which all read this field.
        this.rippleDrawable = rippleDrawable;

        button.setInternalBackground(rippleDrawable);
        // Elevation and the current drawable state go to the tinted layer only.
        ShapedDrawable shapeDrawable2 = getShapeDrawable(false);
        if (shapeDrawable2 != null) {
            shapeDrawable2.setElevation(elevation);

            // Only setState on shapeDrawable if it exists.
            shapeDrawable2.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies corner radius and stroke colors to the existing layers without rebuilding. Does
     * nothing before updateBackground has run. The surface layer is only updated when the tinted
     * layer exists.
     */
    public final void updateTintedLayers() {
        final ShapedDrawable shapeDrawable = getShapeDrawable(false);
        final ShapedDrawable shapeDrawableCompat = getShapeDrawable(true);

        if (shapeDrawable != null) {
            shapeDrawable.state.cornerRadius = cornerRadius;
            shapeDrawable.invalidateSelf();

            ShapedDrawable.ShapeState state = shapeDrawable.state;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }

            if (shapeDrawableCompat != null) {
                int strokeColor = 0;

                if (useSurfaceColor) {
                    strokeColor = ThemeColors.resolve(button, R.attr.colorSurface);
                }

                shapeDrawableCompat.state.cornerRadius = cornerRadius;
                shapeDrawableCompat.invalidateSelf();

                ColorStateList surfaceStroke = ColorStateList.valueOf(strokeColor);
                state = shapeDrawableCompat.state;
                if (state.strokeColor != surfaceStroke) {
                    state.strokeColor = surfaceStroke;
                    shapeDrawableCompat.onStateChange(shapeDrawableCompat.getState());
                }
            }
        }
    }

    /**
     * true selects the surface layer (index 0) and false the tinted layer (index 1). Returns null
     * until a background is built. The casts assume the layout built by updateBackground.
     */
    public final ShapedDrawable getShapeDrawable(boolean transparentBgFill) {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
                ? (ShapedDrawable)
                ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                        .getDrawable(!transparentBgFill ? 1 : 0)
                : null;
    }

    /**
     * Returns ripple layer 2 if there is one, otherwise layer 1. Returns null when the ripple has
     * fewer than two layers.
     */
    public final ShapeHolder getOuterShape() {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
                ? (ShapeHolder)
                (rippleDrawable.getNumberOfLayers() > 2
                        ? rippleDrawable.getDrawable(2)
                        : rippleDrawable.getDrawable(1))
                : null;
    }
}
