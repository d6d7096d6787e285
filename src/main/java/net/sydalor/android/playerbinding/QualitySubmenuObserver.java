/*
 * Keeps the quality submenu's checked option and its visibility in step with the model in the
 * view's d field, with the kind fixed at construction choosing which value is handled. The view's
 * c map links a quality level to an option id. Before the check is changed the check listener is
 * removed, and a new kind 3 SubmenuCheckListener is set afterwards, so the check made here reaches
 * no check listener.
 */
package net.sydalor.android.playerbinding;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.QualitySubmenuView;

import androidx.lifecycle.Observer;
import java.util.List;

public final class QualitySubmenuObserver implements Observer {
    public final int kind;
    public final QualitySubmenuView view;

    public QualitySubmenuObserver(QualitySubmenuView paramQualitySubmenuView, int paramInt) {
        this.kind = paramInt;
        this.view = paramQualitySubmenuView;
    }

    @Override
    public final void onChanged(Object paramObject) {
        boolean bool = true;
        boolean bool1 = true;
        switch (this.kind) {
            default:
                paramObject = (QualityLevel) paramObject;
                this.view.setOnCheckedChangeListener(null);
                // A null level, or one with no entry in c, clears the check instead of unboxing a
                // null id.
                if ((paramObject == null) || (this.view.c.get(paramObject) == null)) {
                    this.view.clearCheck();
                } else {
                    this.view.check(((Integer) this.view.c.get(paramObject)).intValue());
                }
                this.view.setOnCheckedChangeListener(new SubmenuCheckListener(this.view, 3));
                return;
            case 2:
                paramObject = (List) paramObject;
                // A null list calls c() on the view; otherwise g rebuilds the options from the
                // model's selected quality and the list, and then the check listener is attached.
                if (paramObject == null) {
                    this.view.c();
                } else {
                    this.view.g((QualityLevel) this.view.d.selectedQuality.getValue(), (List) paramObject);
                    this.view.setOnCheckedChangeListener(new SubmenuCheckListener(this.view, 3));
                }
                return;
            case 1:
                paramObject = (Boolean) paramObject;
                QualitySubmenuView localQualitySubmenuView = this.view;
                // A null change counts as false and an unset isUiLayerVisible as true; the submenu
                // shows only when both are true.
                if (paramObject != null) {
                    bool1 = ((Boolean) paramObject).booleanValue();
                } else {
                    bool1 = false;
                }
                Boolean localBoolean = (Boolean) this.view.d.isUiLayerVisible.getValue();
                if (localBoolean != null) {
                    bool = localBoolean.booleanValue();
                }
                if ((bool) && (bool1)) {
                    localQualitySubmenuView.setVisibility(0);
                } else {
                    localQualitySubmenuView.setVisibility(8);
                }
                return;
            case 0:
                paramObject = (Boolean) paramObject;
                QualitySubmenuView localSubmenuView = this.view;
                // A null change counts as true and an unset isVisible as false, so a null change
                // lets isVisible decide.
                if (paramObject != null) {
                    bool1 = ((Boolean) paramObject).booleanValue();
                }
                boolean bool2 = false;
                Boolean localBoolean1 = (Boolean) this.view.d.isVisible.getValue();
                if (localBoolean1 != null) {
                    bool2 = localBoolean1.booleanValue();
                }
                if (bool1) {
                    localSubmenuView.setVisibility(bool2 ? 0 : 8);
                } else {
                    localSubmenuView.setVisibility(8);
                }
                return;
        }
    }
}
