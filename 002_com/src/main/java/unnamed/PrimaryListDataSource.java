/*
 * Declares what a two-list screen needs: primary items, secondary rows by position and count, and
 * mapping a first visible position to a primary type.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PrimaryListDataSource {

    void clickPrimaryType(int primaryType);

    @NotNull
    List<PrimaryItem> getPrimaryListItems();

    void secondListOnScrollStateChanged();

    int getSecondListCount();

    int getFirstVisiblePrimaryType(int firstVisiblePosition);

    @NotNull
    SecondaryItem getSecondListItem(int position);
}
