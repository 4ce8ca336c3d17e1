package adapters;

import app.elderex.adapters.ImageListener;

/** The name the downloads screen uses for ImageListener. */
public interface ImageAdapterListener extends ImageListener {
}
