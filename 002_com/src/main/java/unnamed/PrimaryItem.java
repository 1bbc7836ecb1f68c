/*
 * Declares an item that reports the int type it belongs to.
 */
package unnamed;

public interface PrimaryItem {
    int getPrimaryType();
}
