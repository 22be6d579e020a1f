/*
 * Adapts MediaDb.getLabelsByMediaId to LoaderRegistry.TextLoader by copying each label's content
 * into an array, in list order.
 */
package com.ralralia.photo.db;

import com.ralralia.photo.model.MediaLabel;
import com.ralralia.photo.utils.LoaderRegistry;

import java.util.List;

final class LabelTextLoader implements LoaderRegistry.TextLoader{
    @Override
    public String[] loadLabelTexts(int mediaId) {
        String[] labels = null;
        List<MediaLabel> labelList = MediaDb.getLabelsByMediaId(mediaId);
        // A null or empty list yields null rather than an empty array, so callers must treat null
        // as meaning no labels.
        if(labelList != null && !labelList.isEmpty()){
            labels = new String[labelList.size()];
            for(int i=0; i<labelList.size(); i++){
                labels[i] = labelList.get(i).content;
            }
            if(labels != null){
                return labels;
            }
        }
        return null;
    }
}
