/*
 * Callbacks a popup can fire across creation, showing, back presses, dismissal, scrolling and page
 * selection. onBackPressed is the only method that returns a value to the caller.
 */
package popup.listener;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupLifecycleListener {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onShowing(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    void onDismissWith(BasePopupView popupView);

    void onDismissing(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void onScrolled(BasePopupView popupView, int dragItemIndex, float selectedProgress, boolean bwMode);
    void onPageSelected(BasePopupView popupView,int currentPosition);

}
