/*
 * Wraps a FileInputStream so that reads pass through ForwardingInputStream, while the File being
 * read stays available through FileHolder.
 */
package net.sydalor.android.proto2;

import java.io.File;
import java.io.FileInputStream;

public final class FileStream extends ForwardingInputStream implements FileHolder {
    public final File file;

    public FileStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override // net.sydalor.android.proto2.FileHolder
    public final File getFile() {
        return this.file;
    }
}
