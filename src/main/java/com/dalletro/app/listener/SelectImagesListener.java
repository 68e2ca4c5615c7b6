package com.dalletro.app.listener;

import java.util.ArrayList;

/**
 * Declares a callback that hands over a list of selected image path strings in one call.
 */
public interface SelectImagesListener {
    void selectImages(ArrayList<String> path);
}
