/*
 * Orders MediaRecord objects by dateTaken, oldest first. compare casts both arguments, so passing
 * any other type throws ClassCastException.
 */
package com.torrorex.photo.privacylib.comparator;

import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.Comparator;

public class FileComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareByDate((MediaRecord) arg0, (MediaRecord) arg1);
    }

    /**
     * For dateTaken 1000 against 2000 it returns -1. This is the reverse of
     * MediaRecord.compareByDate, which sorts newest first.
     */
    public int compareByDate(MediaRecord left, MediaRecord right) {
        if (left.dateTaken > right.dateTaken)
            return 1;
        else if (left.dateTaken < right.dateTaken)
            return -1;
        else
            return 0;
    }
}
