// Stand-in for the unserved comments SDK: its screens' view-model factory; kind 1 builds the
// new-comment screen's view model from the inputs set on the factory.
package net.sydalor.android.common;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolia.src.model.local.VFCommentsContainerType;

import net.sydalor.android.newcomment.NewCommentViewModel;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeState;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Fragment owner;
    public final int kind;
    public Application application;
    public VFCommentsContainerType containerType;
    public NewCommentAction newCommentAction;
    public String title;
    public ArticleMetadata articleMetadata;
    public ThemeState themeState;

    public ViewModelFactory(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The parent passes the comment container's id as the screen's title.
        return (T) new NewCommentViewModel(containerType, newCommentAction, title, articleMetadata, themeState);
    }
}
