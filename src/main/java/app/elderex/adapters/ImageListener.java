/*
 * Callers implement this to react to a tap; the int is a position in the adapter's list.
 */
package app.elderex.adapters;

/** Told the row of the image the user tapped in an ImageAdapter. */
public interface ImageListener {
    void onProductClickListener(int position);
}
