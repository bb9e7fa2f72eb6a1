/*
 * Builds and drives the AR navigation bottom bar. It finds its views under a caller-supplied root,
 * sizes the bar to 55% and the small-map arc to 34% of screen height, and attaches click and touch
 * listeners. switchMode decides whether the bar and small map appear, using NaviModeManager's AR
 * state and the display option read at construction. showSmallMap and hideSmallMap animate between
 * the open and closed bottom bars and adjust the user marker margins. hideNavBar hides the bar,
 * updates the shared UI mode flags and stores a preference. The separate listener classes keep a
 * reference to this instance and call its package-visible members.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.R;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.platform.comapi.walknavi.WalkNaviManager;
import com.baidu.platform.comapi.walknavi.ui.WalkUIController;
import com.baidu.platform.comapi.wnplatform.NaviModeManager;
import com.baidu.platform.comapi.wnplatform.util.BaseClickListener;
import com.baidu.platform.comapi.wnplatform.util.ScreenUtil;

public class ArBottomBar {

    /**
     * Static, so every instance shares it. The constructor resets it to 0 and each hideSmallMap
     * call adds 1, so it counts hides since the latest bar was built.
     */
    public static int shownCount = 0;
    WalkUIController walkUiController;
    Context context;
    ViewGroup rootView;
    /**
     * Null until attachCallback runs; showSmallMap notifies it only when it is set.
     */
    SmallMapCallback callback;
    private ViewGroup arBottomBarLayout; // 底部bar容器
    private LinearLayout searchPoi; // 继续搜索poi
    private RelativeLayout smallMapContainer;
    View smallMapArcLayout;
    View smallMapShadow;
    private RelativeLayout smallMapDownArrow;
    private LinearLayout smallMapUpArrow;
    private TextView remainTimeSmallMapOpen;
    private TextView remainTimeSmallMapClose;
    private LinearLayout closeButton;
    private TextView normalNavBtnTip;

    /**
     * Defaults to true and stays true when there is no display option or a custom layout is used.
     * loadDisplayOption may turn it off, and switchMode reads it to choose between showSmallMap
     * and hideSmallMap.
     */
    private boolean bottomSmallMapEnabled = true;

    public static interface SmallMapCallback {
        public void onSmallMapClosed();

        public void onSmallMapOpened();
    }

    private View smallMapOpenView = null;
    private View smallMapCloseView = null;
    int lastMode = -1;
    private int stateFlag = 0;
    private int remainDistance = 0;

    RelativeLayout statusBar;
    private RelativeLayout netStatusBar;
    private ImageView statusIcon;
    private TextView statusText;
    private ImageView statusClose;
    private TextView clearPoi;
    View smallMapOpenBottomBar;
    View smallMapCloseBottomBar;

    RelativeLayout rgBarView;

    /**
     * loadDisplayOption runs before bindViews. rootView must contain every id that bindViews looks
     * up, because findViewById returns null for a missing id and the listener setup would then
     * throw a NullPointerException.
     */
    public ArBottomBar(Context context, ViewGroup rootView, WalkUIController walkUiController) {
        this.context = context;
        this.rootView = rootView;
        this.walkUiController = walkUiController;

        loadDisplayOption();
        bindViews();
        shownCount = 0;
    }


    /**
     * The layout-param casts require the bar and the arc layout to sit in a RelativeLayout, or a
     * ClassCastException is thrown. Example: on a 2000 px tall screen the bar gets 1100 px and the
     * arc layout 680 px, with the int cast dropping any fraction.
     */
    private void bindViews() {
        arBottomBarLayout = rootView.findViewById(R.id.bnav_ar_bar_layout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arBottomBarLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtil.getScreenHeight(context) * 0.55);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arBottomBarLayout.setLayoutParams(lp);

        searchPoi = rootView.findViewById(R.id.ar_search_poi);
        searchPoi.setOnClickListener(new SearchPoiClickListener(this));

        smallMapOpenBottomBar = rootView.findViewById(R.id.small_map_open_bottom_bar);
        smallMapCloseBottomBar = rootView.findViewById(R.id.small_map_close_bottom_bar);


        smallMapContainer = rootView.findViewById(R.id.small_map_container);
        smallMapArcLayout = rootView.findViewById(R.id.small_map_arc_layout);
        smallMapShadow = rootView.findViewById(R.id.small_map_shadow);

        smallMapOpenView = rootView.findViewById(R.id.ar_normal_nav_small_map_open);
        smallMapCloseView = rootView.findViewById(R.id.ar_normal_nav_small_map_close);
        // Both small-map views get the same handler, so clicking either one hides the bar and sets
        // AR mode 0.
        smallMapOpenView.setOnClickListener(new NavModeClickListener());
        smallMapCloseView.setOnClickListener(new NavModeClickListener());

        bindStatusViews();

        lp = (RelativeLayout.LayoutParams) smallMapArcLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtil.getScreenHeight(context) * 0.34);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallMapArcLayout.setLayoutParams(lp);

        smallMapDownArrow = rootView.findViewById(R.id.small_map_down_arrow);
        smallMapUpArrow = rootView.findViewById(R.id.small_map_up_arrow);
        remainTimeSmallMapOpen = rootView.findViewById(R.id.remain_time_small_map_open);
        remainTimeSmallMapClose = rootView.findViewById(R.id.remain_time_small_map_close);

        View arCloseSmallMapOpen = rootView.findViewById(R.id.ar_close_small_map_open);
        arCloseSmallMapOpen.setOnClickListener(new ArCloseSmallMapOpenClickListener(this));

        // These touch listeners act on ACTION_UP and return true for every event, so the arrows
        // respond to finger release rather than to clicks.
        smallMapUpArrow.setOnTouchListener(new SmallMapUpArrowTouchListener(this));
        smallMapDownArrow.setOnTouchListener(new SmallMapDownArrowTouchListener(this));

        closeButton = rootView.findViewById(R.id.ar_close);
        closeButton.setOnClickListener(new ArCloseClickListener(this));

        normalNavBtnTip = rootView.findViewById(R.id.normal_nav_btn_tip);
        // The tip starts hidden, and nothing in this class shows it again.
        normalNavBtnTip.setVisibility(View.GONE);
    }

    private void bindStatusViews() {
        statusBar = rootView.findViewById(R.id.ar_status_bar);
        // Every touch on the status bar is consumed, so touches do not reach the views behind it.
        // The clear and close buttons get their own click handlers.
        statusBar.setOnTouchListener(new ConsumeStatusTouchListener(this));
        clearPoi = rootView.findViewById(R.id.clear_poi);
        clearPoi.setOnClickListener(new ClearPoiClickListener(this));
        netStatusBar = rootView.findViewById(R.id.net_status_bar);
        statusIcon = rootView.findViewById(R.id.status_icon);
        statusText = rootView.findViewById(R.id.status_text);
        statusClose = rootView.findViewById(R.id.status_close);
        statusClose.setOnClickListener(new StatusCloseClickListener(this));
    }

    private class NavModeClickListener extends BaseClickListener {

        @Override
        public void onViewClick(View v) {
            // The bar is hidden first, so the UI mode flags are updated before the AR mode
            // changes.
            hideNavBar();

            if (walkUiController instanceof WalkUIController) {
                walkUiController.setArMode(0);
            }
        }
    }


    /**
     * Returns early when there is no context. fillAfter keeps rgBarView at the animation's end
     * transform once the animation finishes.
     */
    final void animateRightOut() {
        if (context == null) {
            return;
        }

        rgBarView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_rg_right_out);
        animation.setFillAfter(true);
        rgBarView.setAnimation(animation);
        animation.setAnimationListener(new RightOutAnimationListener(this));

    }


    /**
     * Applies the marker margins, then slides in the arc layout and the open bar over 400 ms while
     * the closed bar fades out. The callback fires as soon as the animations are started, not when
     * they finish.
     */
    final void showSmallMap() {
        applyNpcMargin(true);

        Animation arcIn = AnimationUtils.loadAnimation(
                context, R.anim.wsdk_anim_small_map_in);
        // setDuration replaces whatever duration the animation resource declares.
        arcIn.setDuration(400);
        smallMapArcLayout.setAnimation(arcIn);
        smallMapArcLayout.setVisibility(View.VISIBLE);
        smallMapArcLayout.startAnimation(arcIn);
        arcIn.setAnimationListener(new SmallMapInAnimationListener(this));

        if (callback != null) {
            callback.onSmallMapOpened();
        }

        Animation openBarIn = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_small_map_in);
        openBarIn.setDuration(400);
        smallMapOpenBottomBar.setVisibility(View.VISIBLE);
        smallMapOpenBottomBar.setAnimation(openBarIn);
        smallMapOpenBottomBar.startAnimation(openBarIn);

        Animation closeBarOut = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_fadeaway);
        smallMapCloseBottomBar.setAnimation(closeBarOut);
        smallMapCloseBottomBar.startAnimation(closeBarOut);

        closeBarOut.setAnimationListener(new CloseBottomBarFadeListener(this));
    }

    /**
     * Reverses showSmallMap. It bumps shownCount, resets the marker margins, and hides the shadow
     * at once instead of animating it. The arc layout and open bar slide out over 400 ms while the
     * closed bar comes in. The callback is not called directly here.
     */
    final void hideSmallMap() {
        shownCount++;
        applyNpcMargin(false);

        smallMapShadow.setVisibility(View.GONE);

        Animation arcOut = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_small_map_out);
        arcOut.setDuration(400);
        smallMapArcLayout.setAnimation(arcOut);
        arcOut.setAnimationListener(new SmallMapOutAnimationListener(this));
        smallMapArcLayout.startAnimation(arcOut);

        Animation closeBarIn = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_comeout);
        // The closed bar is made visible before its animation starts, so the entry animation can
        // be drawn.
        smallMapCloseBottomBar.setVisibility(View.VISIBLE);
        smallMapCloseBottomBar.setAnimation(closeBarIn);
        smallMapCloseBottomBar.startAnimation(closeBarIn);
        Animation openBarOut = AnimationUtils.loadAnimation(context,
                R.anim.wsdk_anim_small_map_out);
        openBarOut.setDuration(400);
        smallMapOpenBottomBar.setAnimation(openBarOut);
        smallMapOpenBottomBar.startAnimation(openBarOut);
        openBarOut.setAnimationListener(new OpenBottomBarOutListener(this));
    }

    /**
     * With true, user_npc gets a bottom margin of 10% of screen height and a top margin of the
     * same size but negative. With false, both margins go back to 0. Example: a 2000 px screen
     * gives bottomMargin 200 and topMargin -200. In both cases the current map status is read and
     * set back unchanged, so the map controller reapplies it after the layout change.
     */
    private void applyNpcMargin(boolean applyMargin) {
        if (applyMargin) {
            RelativeLayout npc = rootView.findViewById(R.id.user_npc);
            RelativeLayout.LayoutParams npcLyp = (RelativeLayout.LayoutParams) npc.getLayoutParams();
            npcLyp.bottomMargin = (int) (ScreenUtil.getScreenHeight(context) * 0.1);
            npcLyp.topMargin = - (int) (ScreenUtil.getScreenHeight(context) * 0.1);
            npc.setLayoutParams(npcLyp);

            MapStatus status = WalkNaviManager.getInstance().getMapController().getMapStatus();
            WalkNaviManager.getInstance().getMapController().setMapStatus(status);
        } else {
            RelativeLayout npc = rootView.findViewById(R.id.user_npc);
            RelativeLayout.LayoutParams npcLyp = (RelativeLayout.LayoutParams) npc.getLayoutParams();
            npcLyp.topMargin = 0;
            npcLyp.bottomMargin = 0;
            npc.setLayoutParams(npcLyp);
            MapStatus status = WalkNaviManager.getInstance().getMapController().getMapStatus();
            WalkNaviManager.getInstance().getMapController().setMapStatus(status);
        }
    }

    /**
     * Holds a single callback, replacing any earlier one, and returns the small-map container for
     * the caller to use.
     */
    public RelativeLayout attachCallback(SmallMapCallback callback) {
        this.callback = callback;
        return smallMapContainer;
    }

    public TextView getRemainTimeSmallMapOpen() {
        return remainTimeSmallMapOpen;

    }

    public TextView getRemainTimeSmallMapClose() {
        return remainTimeSmallMapClose;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    /**
     * If the option is null, or getIsCustomWNaviRgBarLayout is true, bottomSmallMapEnabled keeps
     * its current value. Otherwise it mirrors getIsShowBottomSmallMapUI.
     */
    private void loadDisplayOption() {
        WalkNaviDisplayOption option = WalkNaviManager.getInstance().getDisplayOption();
        if (option != null) {
            if (option.getIsCustomWNaviRgBarLayout()) {
                return;
            } else if (!option.getIsShowBottomSmallMapUI()) {
                bottomSmallMapEnabled = false;
            } else {
                bottomSmallMapEnabled = true;
            }
        }
    }

    /**
     * Branches on NaviModeManager's current AR navigation state. In AR navigation the bar is
     * shown, and bottomSmallMapEnabled decides whether the small map opens or closes. The search
     * entry is hidden when search is unsupported, and this method does not show it again.
     */
    public void switchMode(int newMode) {

        if (NaviModeManager.getInstance().isArNaviMode()) {
            arBottomBarLayout.setVisibility(View.VISIBLE);

            if (bottomSmallMapEnabled) {
                showSmallMap();
            } else {
                hideSmallMap();
            }

            if (!NaviModeManager.getInstance().isSearchPoiSupported()) {
                searchPoi.setVisibility(View.GONE);
            }
        } else {
            // hideSmallMap makes the closed bar visible, so that bar is hidden again below and no
            // bottom bar remains outside AR mode.
            hideSmallMap();
            applyNpcMargin(false);

            if (smallMapCloseBottomBar != null) {
                smallMapCloseBottomBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides the whole bar and updates the shared UI mode, passing false as setUiMode's second
     * argument. It then records in preferences that the normal navigation button was used.
     */
    public void hideNavBar() {
        arBottomBarLayout.setVisibility(View.GONE);

        // clear bit 2 and set bit 1 of the UI mode flags
        int panelState = NaviModeManager.getInstance().getUiMode();
        // & binds tighter than |, so this is (mode & ~2) | 1. Example: mode 6 (110) becomes 4
        // (100) and then 5 (101); mode 0 becomes 1.
        panelState = panelState & (~2) | 1;
        WalkNaviManager.getInstance().setUiMode(panelState, false);

        WalkNaviManager.getInstance().getPreferences().putBoolean("normal_nav_btn_has_click", true);
    }

}
