/*
 * Stand-in for the picture compression library top.zibin.luban, which no registry serves: a
 * small working replacement written from the app's callers. Told when a compression starts, and
 * handed its result or its error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
