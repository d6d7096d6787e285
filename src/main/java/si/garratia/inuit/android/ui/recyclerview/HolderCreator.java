package si.garratia.inuit.android.ui.recyclerview;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view holder class of a recycler item and the layout its view is inflated from
 * (read by AnnotationRecyclerItem at run time).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HolderCreator {

    Class<? extends RecyclerView.ViewHolder> holder();

    @LayoutRes int layout();
}
