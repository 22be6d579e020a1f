package com.ralralia.photo.thumb;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

public interface ThumbnailSource<T> {

  Object getItemData(T item);

  ArrayList<Uri> getUris(T item);

  Uri getUri(T item);

  Drawable resolveDrawable(T item, Drawable drawable);

  void onLoaded(Object data);
}
