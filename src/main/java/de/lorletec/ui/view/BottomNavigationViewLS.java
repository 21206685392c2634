/*
 * A five-tab bottom bar inflated from a layout, whose middle tab sits on a raised view with a
 * curved-top background. Each tab view is tagged with its number from 1 to 5. A tap stores that
 * number, restyles the tabs and reports the number to the listener, while setSelectedTab restyles
 * without reporting. Selection is shown by scaling the selected icon and label up to 1.1 and
 * marking them selected or checked. The middle tab has no icon field, so only its label takes part
 * in selection, and only while labels are not hidden.
 */
package de.lorletec.ui.view;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


import app.util.AndroidUtils;
import app.util.ViewUtils;

import de.lorletec.R;
import de.lorletec.common.text.SizeAwareTextGroup;
import de.lorletec.view.CurvedBottomShape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

    /**
     * <code>LS</code> custom bottom navigation view
     */

    public class BottomNavigationViewLS extends RelativeLayout {

        /**
         * Stays 0 until a tab is chosen, so no tab looks selected at first.
         */
        private int selectedTab;
        private OnItemSelectedListener itemListener;
        private SizeAwareTextGroup labelController;
        /**
         * Background of the raised view; it is created with this view and set up once in the
         * constructor.
         */
        private final MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        /**
         * Read from the styled attribute at index 0; when true, the middle label is never restyled
         * on selection.
         */
        private boolean labelHidden;

        View raisedView;
        View tab1;
        View tab2;
        View tab4;
        View tab5;

        AppCompatImageView tab1Icon;
        AppCompatImageView tab2Icon;
        View tab3;
        AppCompatImageView tab4Icon;
        AppCompatImageView tab5Icon;

        TextView tab1Label;
        TextView tab2Label;
        TextView tab3Label;
        TextView tab4Label;
        TextView tab5Label;

        ViewGroup container;

        public interface OnItemSelectedListener {
            /**
             * Called when an item in the bottom navigation menu is selected.
             *
             */
            void onItemSelected(int selectedTab);
        }

        public BottomNavigationViewLS(final Context context, final AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public BottomNavigationViewLS(final Context context, final AttributeSet attrs, final int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            if (attrs != null) {
                // recycle sits in finally so the TypedArray is returned even if reading the
                // attribute throws.
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.bottomNavigationViewLS, 0, 0);
                try {
                    labelHidden = array.getBoolean(0, false);
                } finally {
                    array.recycle();
                }
            }
            // Inflates into this view itself, so bindViews can find the tabs with findViewById
            // right afterwards.
            LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation2, this);
            bindViews();


            // These tags are the tab numbers that onTabClick casts back to int, reports to the
            // listener and compares in updateSelection.
            tab1.setTag(1);
            tab2.setTag(2);
            tab3.setTag(3);
            tab4.setTag(4);
            tab5.setTag(5);

            // Puts all five labels in one SizeAwareTextGroup and sets their text style to bold
            // through it.
            labelController = new SizeAwareTextGroup(new TextView[]{tab1Label, tab2Label, tab3Label, tab4Label, tab5Label});
            labelController.setTextStyle(Typeface.BOLD);

            // The bar height in pixels sets the curve size, the raised view's top margin and the
            // middle icon size; for example, at 56 px the margin is (int)(56/2.2) = 25 and the
            // icon size is (int)(56/1.75) = 32.
            final float cornerSize = AndroidUtils.getDimensionPixelSize(this.getResources(), R.dimen.bottom_nav_height);
            backgroundDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setTopEdge(new CurvedBottomShape(cornerSize))
                    .build());
            backgroundDrawable.setShadowCompatibilityMode(2);
            backgroundDrawable.setPaintStyle(Paint.Style.FILL);
            backgroundDrawable.initializeElevationOverlay(context);
            // The view's elevation is read once here, so later elevation changes on this view do
            // not reach the drawable.
            backgroundDrawable.setElevation(ViewCompat.getElevation(this));
            DrawableCompat.setTintList(backgroundDrawable, ContextCompat.getColorStateList(context, R.color.bg_darkest));
            // The raised view may be missing from the layout, and then margin and background are
            // skipped.
            if(raisedView != null) {
                ((LayoutParams)raisedView.getLayoutParams()).topMargin = (int)(cornerSize / 2.2);
                ViewCompat.setBackground(raisedView, backgroundDrawable);
            }
            // The icon size is set only when the middle tab is a MaterialButton.
            if(tab3 instanceof MaterialButton) {
                MaterialButton button = (MaterialButton)tab3;
                button.setIconSize((int)(cornerSize / 1.75));
            }
        }

        private void bindViews() {
            tab1 = this.findViewById(R.id.tab1);
            tab2 = this.findViewById(R.id.tab2);
            tab4 = this.findViewById(R.id.tab4);
            tab5 = this.findViewById(R.id.tab5);

            tab1Icon = (AppCompatImageView) this.findViewById(R.id.tab1Icon);
            tab2Icon = (AppCompatImageView) this.findViewById(R.id.tab2Icon);
            tab3 = this.findViewById(R.id.tab3);
            tab4Icon = (AppCompatImageView) this.findViewById(R.id.tab4Icon);
            tab5Icon = (AppCompatImageView) this.findViewById(R.id.tab5Icon);

            tab1Label = (TextView) this.findViewById(R.id.tab1Label);
            tab2Label = (TextView) this.findViewById(R.id.tab2Label);
            tab3Label = (TextView) this.findViewById(R.id.tab3Label);
            tab4Label = (TextView) this.findViewById(R.id.tab4Label);
            tab5Label = (TextView) this.findViewById(R.id.tab5Label);

            container = (ViewGroup) this.findViewById(R.id.bottomNavigation);
            raisedView = this.findViewById(R.id.raisedView);

            // All five tabs share one handler, which tells them apart by their tags.
            tab1.setOnClickListener(view -> onTabClick(view));
            tab2.setOnClickListener(view -> onTabClick(view));
            tab3.setOnClickListener(view -> onTabClick(view));
            tab4.setOnClickListener(view -> onTabClick(view));
            tab5.setOnClickListener(view -> onTabClick(view));
    }

        /**
         * Reports every tap, even on the tab that is already selected, unlike setSelectedTab,
         * which returns early when nothing changes.
         */
        private void onTabClick(final View view) {
            selectedTab = (int) view.getTag();
            updateSelection();

            if (itemListener != null) {
                itemListener.onItemSelected(selectedTab);
            }
        }

        private void updateSelection() {
            animateTab(tab1Icon, selectedTab == 1);
            animateTab(tab2Icon, selectedTab == 2);
            animateTab(tab4Icon, selectedTab == 4);
            animateTab(tab5Icon, selectedTab == 5);
            animateTab(tab1Label, selectedTab == 1);
            animateTab(tab2Label, selectedTab == 2);
            if(!labelHidden) {
                animateTab(tab3Label, selectedTab == 3);
            }
            animateTab(tab4Label, selectedTab == 4);
            animateTab(tab5Label, selectedTab == 5);
        }
        private void animateTab(View view, boolean selected) {
            // A null view is skipped, so a layout without some icon or label still works.
            if(view == null) {
                return;
            }
            float scale = selected ? 1.1f : 1f;
            // Growing animates by the gap to 1.1 over 200 ms, so from 1.0 it scales by 0.1;
            // shrinking cancels any running animation and snaps straight back to 1.
            if(scale == 1.1f) {
                final float startX = view.getScaleX();
                view.animate()
                        .setDuration(200)
                        .scaleXBy(scale - startX)
                        .scaleYBy(scale - startX);
            } else {
                view.animate().cancel();
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
            // CheckedTextView takes the checked state and other views take the selected state,
            // which their state lists can react to.
            if (view instanceof CheckedTextView) {
                ((CheckedTextView) view).setChecked(selected);
            } else {
                view.setSelected(selected);
            }
        }

        public void setSelectedTab(final int tab) {
            // Setting the current tab again does nothing, and this method never calls the
            // listener.
            if (selectedTab == tab) {
                return;
            }
            this.selectedTab = tab;
            updateSelection();
        }

        public void applyColors(int themePrimary, int themeAccent) {
            // Tints only the icons and labels of tabs 1, 2, 4 and 5; the middle tab is coloured
            // separately through setMainIconTint.
            ViewUtils.tintViews(themePrimary,
                    themeAccent,
                    tab1Icon,
                    tab2Icon,
                    tab4Icon,
                    tab5Icon,
                    tab1Label,
                    tab2Label,
                    tab4Label,
                    tab5Label);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Clipping is turned off on the container, on this view and on a ViewGroup parent, so
            // the raised middle part and the enlarged tabs can draw outside their bounds.
            container.setClipChildren(false);
            this.setClipChildren(false);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setClipChildren(false);
            }
        }

        public void setMainIconTint(final int mainIconColor) {
            // Tints the middle tab's background, not an icon, with a single colour for all states.
            ViewCompat.setBackgroundTintList(tab3, ColorStateList.valueOf(mainIconColor));
    }

        public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
            // Only one listener is kept; a new one replaces the old one, and null stops the
            // reports.
            this.itemListener = onItemSelectedListener;
    }
}
