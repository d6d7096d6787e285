/*
 * Renders a hub row as two nested composable lambdas that share one class. The outer kind wraps
 * content in PageTypes.render, themed by the row's dark flag. The inner kind shows the author list
 * with a click handler. The constructor's argument order chooses the kind, and the outer kind
 * creates the inner one with the same list, items and row. Both skip their work when the composer
 * allows it.
 */
package net.sydalor.android.article4;

import java.util.ArrayList;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.Composer;
import net.sydalor.android.authors.SponsoredByView;
import net.sydalor.android.ui4.PageTypes;

public final class HubRowComposable implements Function2 {
   // 0 wraps the row content, 1 renders the author list
   public final int kind;
   public final HubRowItem row;
   public final ImmutableList itemList;
   public final ArrayList items;

   public HubRowComposable(HubRowItem row, ImmutableList itemList, ArrayList items) {
      this.kind = 0;
      this.row = row;
      this.itemList = itemList;
      this.items = items;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int kind = this.kind;
      Composer composer = (Composer) composerObject;
      int changed = (Integer) changedObject;
      switch (kind) {
         case 0: {
            // shouldExecute decides from the low two bits of changed and its bit 0 whether to run
            // the body; otherwise skipToGroupEnd keeps the previous output.
            boolean mayExecute = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(mayExecute, forceFlag)) {
               HubRowItem row = this.row;
               // The inner lambda is wrapped under a fixed key so the composer can keep its state
               // across recompositions.
               PageTypes.render(row.isDarkTheme, null,
                     (Function2) ComposableLambdaFactory.composableLambda(-1216333133, new HubRowComposable(this.itemList, this.items, row), composerImpl), composerImpl, 384, 2);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            boolean mayExecute = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(mayExecute, forceFlag)) {
               ArrayList items = this.items;
               boolean itemsChanged = composerImpl.changedInstance(items);
               HubRowItem row = this.row;
               boolean anyChanged = itemsChanged | composerImpl.changedInstance(row);
               Object remembered = composerImpl.rememberedValue();
               // The click handler is remembered and rebuilt only when items or row is a different
               // instance, or on the first composition when nothing is stored yet.
               if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = new AuthorClickAction(items, row);
                  composerImpl.updateRememberedValue(remembered);
               }
               Function1 onClick = (Function1) remembered;
               SponsoredByView.AuthorList(0, null, composerImpl, this.itemList, onClick);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Argument order (itemList, items, row) selects kind 1, the author list.
    */
   public HubRowComposable(ImmutableList itemList, ArrayList items, HubRowItem row) {
      this.kind = 1;
      this.itemList = itemList;
      this.items = items;
      this.row = row;
   }
}
