package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.viewbinding.SearchHeaderBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * List row that shows the result count and the query; colours follow darkMode only, with no theme
 * lookup.
 */
public final class SearchResultHeaderItem extends BindingAdapter {
    public final Context context;
    public final String text;
    public final boolean darkMode;
    public final int resultCount;

    public SearchResultHeaderItem(int resultCount, Context ctx, String text, boolean darkMode) {
        // Only text is checked; ctx is stored unchecked, and bind dereferences it, so a null
        // context fails at bind time rather than here.
        Intrinsics.checkNotNullParameter(text, "text");
        
        this.context = ctx;
        this.text = text;
        this.darkMode = darkMode;
        this.resultCount = resultCount;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast runs before the null check, so a binding of another type fails with
        // ClassCastException, not the null message.
        SearchHeaderBinding binding = (SearchHeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        
        View root = binding.root;
        TextView headline = binding.textHeadline;
        
        if (darkMode) {
            root.setBackgroundResource(R.color.black);
            headline.setTextColor(context.getColor(R.color.white));
        } else {
            root.setBackgroundResource(R.color.white);
            headline.setTextColor(context.getColor(R.color.black));
        }
        
        // The count is not pluralised: 1 and "cat" give 1 Results for "cat". The query is shown as
        // given, inside literal double quotes.
        headline.setText(resultCount + " Results for \"" + text + "\"");
    }

    @Override
    public int getLayout() {
        return R.layout.search_result_header_item;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        // Kept so the error path can name the missing ID through getResourceName.
        int id = R.id.textHeadline;
        
        // The layout root must itself be a ConstraintLayout; it is passed twice, as root and as
        // the container slot.
        ConstraintLayout root = (ConstraintLayout) view;
        
        ScaledExcerptTextView headline = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textHeadline);
        if (headline == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SearchHeaderBinding(root, root, headline);
    }
}
