/*
 * Declares a secondary row: the primary type it belongs to, and whether it is a header.
 */
package unnamed;

public interface SecondaryItem {
    int getPrimaryType();
    boolean isHeader();
}
