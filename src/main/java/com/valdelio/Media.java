/*
 * Holds media as raw bytes or a file, exposed through protected getters.
 */
package com.valdelio;

import java.io.File;

public class Media {

    private byte[] data;
    private File file;

    protected File getFile() {
        return file;
    }

    protected byte[] getData() {
        return data;
    }

}
