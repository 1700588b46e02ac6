// Stand-in for Glide (not usable here): with(context).load(uri).into(imageView) decodes the
// picture at once on the calling thread, from the assets for file:///android_asset/ addresses and
// from the file system for other file addresses. No cache, no transformations.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public final class Glide {
  private static final String ASSET_PREFIX = "file:///android_asset/";
  private final Context context;
  private String uri;

  private Glide(Context context) {
    this.context = context;
  }

  public static Glide with(Context context) {
    return new Glide(context);
  }

  public Glide load(String uri) {
    this.uri = uri;
    return this;
  }

  /**
   * Unlike Glide, which loads off the calling thread and sets the picture later, this sets the
   * picture before returning.
   */
  public void into(ImageView view) {
    if (!uri.startsWith(ASSET_PREFIX)) {
      view.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(uri).getPath()));
      return;
    }
    try (InputStream in = context.getAssets().open(uri.substring(ASSET_PREFIX.length()))) {
      view.setImageBitmap(BitmapFactory.decodeStream(in));
    } catch (IOException e) {
      view.setImageDrawable(null);
    }
  }
}
